// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which can't be had here: no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
