// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: no ad is fetched.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
