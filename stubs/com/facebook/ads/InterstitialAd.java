// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: no ad is fetched.
package com.facebook.ads;

import android.content.Context;

/** There is no ad screen: show() reports the ad displayed and then dismissed. */
public class InterstitialAd extends StandInAd {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * The SDK's show() returns whether the ad was shown; this one returns nothing.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        ((InterstitialAdListener) listener).onInterstitialDisplayed(this);
        ((InterstitialAdListener) listener).onInterstitialDismissed(this);
    }
}
