// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which can't be had here: no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;

/** There is no ad screen: show() closes a loaded ad at once, and it must be loaded again. */
public class InterstitialAd {
    public final StandInLoad load = new StandInLoad();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        load.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        load.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load.load(() -> { });
    }

    public boolean isLoaded() {
        return load.loaded;
    }

    public void show() {
        if (load.loaded) {
            load.loaded = false;
            // The SDK calls onAdOpened first and onAdClosed only when the user leaves the ad.
            load.listener.onAdClosed();
        }
    }
}
