// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: no ad is fetched.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** A banner of the size's height (dp) that shows its placement id once loaded. */
public class AdView extends TextView {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        // Unlike the SDK, no listener hears this load, and an empty id leaves the banner blank.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && !placementId.isEmpty()) {
                setText("Stand-in ad for placement " + placementId);
            }
        });
    }
}
