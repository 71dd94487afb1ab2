/*
 * Drives the two interstitial paths and the shared banner of AppsController under Robolectric,
 * idling the main looper wherever an ad callback must run. InterstitialAds reports completion
 * through a callback, the AdMob interstitial lives in the static AppsController.interstitialAd,
 * and attachBanner reparents the one bannerAdView.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import app.ads.InterstitialAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interstitials and the shared AdMob banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    AppsController app = (AppsController) RuntimeEnvironment.getApplication();

    @Test
    public void interstitialAdsFinishesOnDismissalAndOnError() {
        // Both ids must end in the callback, and only after the main looper runs, never inside
        // showInterstitial itself.
        for (String id : new String[] {"interstitial-1", ""}) {
            AppsController.facebookInterstitialId = id;
            boolean[] finished = {false};
            new InterstitialAds(app).showInterstitial(() -> finished[0] = true);
            assertFalse(finished[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(id, finished[0]);
        }
    }

    @Test
    public void admobInterstitialShowsOncePerLoadAndLoadsAgainAfterClose() {
        app.initAds("banner-1", "interstitial-1");
        // This first show comes before the ad is loaded; idling then loads it, the next show
        // spends it at once, and idling reloads it.
        AppsController.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppsController.interstitialAd.isLoaded());
        AppsController.showInterstitial();
        assertFalse(AppsController.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppsController.interstitialAd.isLoaded());
    }

    @Test
    public void attachBannerMovesTheBannerToTheNewestScreen() {
        app.initAds("banner-1", "interstitial-1");
        RelativeLayout first = new RelativeLayout(app);
        RelativeLayout second = new RelativeLayout(app);
        // An Android view can have only one parent, so the second attach has to take the banner
        // out of first.
        app.attachBanner(first);
        app.attachBanner(second);
        assertEquals(0, first.getChildCount());
        assertSame(second, app.bannerAdView.getParent());
    }
}
