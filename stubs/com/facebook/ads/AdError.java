// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: no ad is fetched.
package com.facebook.ads;

/**
 * Holds only a message here; the SDK's AdError also has an error code and getters for both.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
