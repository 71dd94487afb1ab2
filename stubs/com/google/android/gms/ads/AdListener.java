// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which can't be had here: no ad is fetched.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }
}
