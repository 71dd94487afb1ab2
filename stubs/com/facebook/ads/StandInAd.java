// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: no ad is fetched.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A load answers on the main thread: it succeeds when a placement id is set, and fails with an
 * error when the id is empty.
 */
public abstract class StandInAd implements Ad {
    public final String placementId;
    public AdListener listener;
    public boolean loaded;

    public StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("No placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    /** Drops the listener and the loaded state. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    public static class LoadAdConfig {
        public AdListener listener;

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            // The SDK builds a separate config object; here the builder is the config.
            return this;
        }
    }
}
