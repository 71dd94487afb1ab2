/*
 * Checks the splash hand-over and the ad config that AppsController fetches over HTTP into static
 * fields. The documents folder is served for the whole class. Before each test the fetched fields
 * are blanked, and the test waits until facebookNativeId is set again, so it starts only after the
 * fetch begun by the application's onCreate has landed. The last test points configUrl at other
 * servers and calls fetchAdConfig itself.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import server.DocumentServer;

/** The start, and the ad config that AppsController.onCreate fetches. */
@RunWith(RobolectricTestRunner.class)
public class StartAndConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AppsController app;

    @BeforeClass
    public static void serveDocuments() throws Exception {
        Start.serve(new File("stubs/documents"));
    }

    @AfterClass
    public static void stopServing() {
        System.clearProperty("documents.host");
    }

    @Before
    public void awaitConfig() throws Exception {
        app = (AppsController) RuntimeEnvironment.getApplication();
        // Blanking first means the wait below sees only a value written by a new fetch.
        AppsController.networkAds = AppsController.facebookNativeId = "";
        AppsController.interstitialAd = null;
        Start.waitFor(() -> !AppsController.facebookNativeId.isEmpty());
    }

    @Test
    public void splashOpensThirdMainAfterThreeSeconds() throws Exception {
        long started = System.currentTimeMillis();
        Activity splash = Start.launch();
        assertTrue(splash instanceof SplashActivity);
        // The splash hands over no earlier than 3000 ms after launch.
        assertTrue(System.currentTimeMillis() - started >= 3000);
        assertEquals(ThirdMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashOpensThirdMainOnceAfterRotationAndNotAfterBack() throws Exception {
        // recreate acts as a rotation; together, the recreated splash and the first one must start
        // ThirdMain only once.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // This second splash is left by back and destroyed, and must start nothing.
        left.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(left.get().isFinishing());
        left.pause().stop().destroy();
        // Sleeping past the 3 s delay and then idling lets any pending hand-over run.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        // The application's shadow sees starts from all activities: exactly one ThirdMain, then
        // nothing.
        assertEquals(ThirdMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void configReachesAppsController() {
        // These values come from the config document in stubs/documents.
        assertEquals("Facebook", AppsController.networkAds);
        assertEquals("facebook-banner-1", AppsController.facebookBannerId);
        assertEquals("facebook-select-banner-1", AppsController.facebookSelectBannerId);
        assertEquals("facebook-rectangle-1", AppsController.viewRectangleId);
        assertEquals("facebook-interstitial-1", AppsController.facebookInterstitialId);
        assertEquals("facebook-native-1", AppsController.facebookNativeId);
        assertNotNull(AppsController.interstitialAd);
        assertNotNull(app.bannerAdView);
    }

    @Test
    public void missingKeyStopsTheReadingAndNetworkErrorChangesNothing() throws Exception {
        // This document has NetworkAds but no Facebook keys.
        Files.writeString(folder.getRoot().toPath().resolve("CONFIG_FILE_ID"),
                "{\"scertGfxAds\": {\"AdmobBanner\": \"b\", \"AdmobInterstitial\": \"i\", \"NetworkAds\": \"Admob\"}}");
        app.configUrl = "http://127.0.0.1:" + DocumentServer.start(folder.getRoot()).getAddress().getPort()
                + "/uc?export=download&id=CONFIG_FILE_ID";
        app.fetchAdConfig();
        Start.waitFor(() -> AppsController.networkAds.equals("Admob"));
        // networkAds changed while facebookBannerId kept the earlier value, so keys read before
        // the missing one stay applied and the rest are skipped.
        assertEquals("facebook-banner-1", AppsController.facebookBannerId);

        Object interstitial = AppsController.interstitialAd;
        app.configUrl = "http://127.0.0.1:1/uc?export=download&id=CONFIG_FILE_ID";
        app.fetchAdConfig();
        // No condition marks a failed fetch, so the test sleeps a second and idles before checking
        // that nothing changed.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Admob", AppsController.networkAds);
        assertSame(interstitial, AppsController.interstitialAd);
    }
}
