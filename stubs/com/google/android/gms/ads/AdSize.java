// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which can't be had here: no ad is fetched.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    /**
     * The SDK picks 32, 50 or 90 dp by screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
