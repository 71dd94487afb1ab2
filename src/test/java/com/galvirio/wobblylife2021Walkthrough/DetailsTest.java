/*
 * Exercises DetailsActivity built from an intent carrying title and desc, on the Facebook path set
 * up before each test and on the AdMob path that one test switches to. The fab depends on the ad
 * network: Facebook finishes only once the main looper delivers the ad callback, while AdMob
 * finishes at once after spending the loaded interstitial. Rate, share and the RateDialog are
 * checked through Robolectric's record of started activities and shown dialogs.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.ads.RateDialog;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The details screen, and the rating dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    AppsController app;

    @Before
    public void facebookPath() {
        app = Start.facebookPath();
    }

    /**
     * Builds the activity and runs it to resumed; no Descad extra is given, which is why
     * textDescAd is expected to be empty.
     */
    private DetailsActivity details() {
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("title", "A title").putExtra("desc", "A description");
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheExtrasAndFinishesAfterTheFacebookAd() {
        DetailsActivity details = details();
        assertEquals("A title", ((TextView) details.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("A description", ((TextView) details.findViewById(R.id.textDesc)).getText().toString());
        assertEquals("", ((TextView) details.findViewById(R.id.textDescAd)).getText().toString());
        assertTrue(details.adContainer.getChildAt(0) instanceof AdView);

        // The finish waits on the Facebook interstitial's callback, which only idling the main
        // looper delivers.
        details.findViewById(R.id.fab).performClick();
        assertFalse(details.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
    }

    @Test
    public void admobFabShowsTheAdAndFinishesAtOnce() {
        AppsController.networkAds = "Admob";
        app.initAds("banner-1", "interstitial-1");
        // Idling lets the AdMob interstitial load before the click, so the click can show and
        // spend it.
        shadowOf(Looper.getMainLooper()).idle();
        DetailsActivity details = details();
        assertEquals(app.bannerAdView, details.adContainer.getChildAt(0));
        details.findViewById(R.id.fab).performClick();
        assertTrue(details.isFinishing());
        assertFalse(AppsController.interstitialAd.isLoaded());
    }

    @Test
    public void rateOpensTheMarketPageElseTheWebPageAndShareAChooser() {
        DetailsActivity details = details();
        // With activity checking on, starting an intent that nothing resolves throws, so at first
        // only the web page can open; once the market URI resolves too, rate picks it over the web
        // page.
        shadowOf(app).checkActivities(true);
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        Start.click(details, R.string.rate);
        assertEquals(web, shadowOf(details).getNextStartedActivity().getData());

        Uri market = Uri.parse("market://details?id=" + app.getPackageName());
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), new ResolveInfo());
        Start.click(details, R.string.rate);
        assertEquals(market, shadowOf(details).getNextStartedActivity().getData());

        // Checking is turned off so the chooser can start without a resolver being registered.
        shadowOf(app).checkActivities(false);
        Start.click(details, R.string.share);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Your body here", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsTheRatingDialogUntilRatedThenLeaves() {
        DetailsActivity details = details();
        details.onBackPressed();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(details.isFinishing());

        // Five stars, then the action button, rate the app; after that, back leaves without the
        // dialog.
        dialog.findViewById(R.id.star5).performClick();
        dialog.findViewById(R.id.rateButtonAction).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(RateDialog.isRated(details));
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }
}
