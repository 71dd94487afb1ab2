// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which can't be had here: no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner of the size's height (dp) that shows its ad unit id once loaded. */
public class AdView extends TextView {
    public final StandInLoad load = new StandInLoad();

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        // The SDK lets the id be set only once; here a later call replaces it.
        load.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        load.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load.load(() -> setText("Stand-in AdMob banner for " + load.adUnitId));
    }
}
