// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which can't be had here: no ad is fetched.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A load answers on the main thread, so a listener set right after loadAd still hears it: it
 * succeeds when an ad unit id is set, and fails with an error when the id is empty.
 */
public class StandInLoad {
    public String adUnitId = "";
    public AdListener listener = new AdListener() {
    };
    public boolean loaded;

    public void load(Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                // The SDK throws at loadAd when no ad unit id was set; here it reports a load
                // error.
                listener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                loaded = true;
                onLoaded.run();
                listener.onAdLoaded();
            }
        });
    }
}
