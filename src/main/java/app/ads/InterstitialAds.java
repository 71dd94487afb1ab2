package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galvirio.wobblylife2021Walkthrough.AppsController;

/**
 * Builds and loads a new interstitial on each call, shows it as soon as it loads, and destroys it
 * once it is dismissed or fails.
 */
public class InterstitialAds {
    public Context context;
    public InterstitialAds(Context context) {
        this.context = context;
        // Each new instance initialises the Audience Network SDK again.
        AudienceNetworkAds.initialize(context);
    }

    /**
     * onFinished runs on dismissal or on error, so the caller's next step runs whether or not an
     * ad appeared.
     */
    public void showInterstitial(InterstitialCallback callback){
        InterstitialAd interstitialAd = new InterstitialAd(context,AppsController.facebookInterstitialId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.destroy();
                callback.onFinished();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                interstitialAd.destroy();
                callback.onFinished();
            }

            // Showing from onAdLoaded means the ad appears as soon as loading completes, with no
            // separate show step.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public interface InterstitialCallback {

       void onFinished();

    }
}
