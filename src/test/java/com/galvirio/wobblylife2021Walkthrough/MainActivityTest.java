/*
 * MainActivity's create throws NullPointerException under these tests, and crashedMain checks that
 * while keeping the instance, whose img_btn is still present and clickable. The guide button then
 * opens ThirdMain after the Facebook interstitial's callback, or at once with the AdMob
 * interstitial spent.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The package check stays in force; the guide button is tried behind it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity crashedMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Requiring the exception makes this test fail if create stops throwing.
        assertThrows(NullPointerException.class, controller::create);
        return controller.get();
    }

    @Test
    public void guideOpensThirdMainAfterTheFacebookAdOrBeforeTheAdmobAd() {
        AppsController app = Start.facebookPath();
        MainActivity main = crashedMain();
        main.findViewById(R.id.img_btn).performClick();
        // Nothing starts until idling delivers the Facebook ad callback.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ThirdMain.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppsController.networkAds = "Admob";
        // Switching to AdMob and idling loads the interstitial that the next click shows.
        app.initAds("banner-1", "interstitial-1");
        shadowOf(Looper.getMainLooper()).idle();
        main = crashedMain();
        main.findViewById(R.id.img_btn).performClick();
        assertEquals(ThirdMain.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppsController.interstitialAd.isLoaded());
    }
}
