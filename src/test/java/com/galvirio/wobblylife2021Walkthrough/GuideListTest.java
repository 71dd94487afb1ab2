/*
 * Tests SelectionsAcivity, the guide list, which loads over HTTP from the host named by the
 * documents.host property. A successful load fills the RecyclerView adapter and hides the progress
 * dialog; a failed request or a rejected document shows a toast instead. Row clicks and back wait
 * for the ad on the Facebook path, and on the AdMob path act at once with the interstitial spent.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The guide list from the data document, its back button and its row clicks. */
@RunWith(RobolectricTestRunner.class)
public class GuideListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    AppsController app;

    @Before
    public void facebookPath() {
        app = Start.facebookPath();
    }

    @Test
    public void listFillsFromTheDocumentAndARowOpensDetailsAfterTheAd() throws Exception {
        Start.serve(new File("stubs/documents"));
        SelectionsAcivity list = Robolectric.buildActivity(SelectionsAcivity.class).setup().get();
        // The list still loads after this, so the host has been taken by the time setup returns.
        System.clearProperty("documents.host");
        assertTrue(list.adContainer.getChildAt(0) instanceof AdView);
        assertTrue(ShadowDialog.getShownDialogs().contains(list.progress));
        // The document arrives asynchronously, so the test polls and idles until the adapter is
        // set.
        Start.waitFor(() -> list.list.getAdapter() != null);
        assertFalse(list.progress.isShowing());
        // The served document is expected to give three rows.
        assertEquals(3, list.list.getAdapter().getItemCount());

        // A RecyclerView creates view holders only when laid out, so without this
        // findViewHolderForAdapterPosition returns null.
        list.list.layout(0, 0, 1000, 2000);
        list.list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // On the Facebook path nothing starts until the interstitial's callback runs on the main
        // looper.
        assertNull(shadowOf(list).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Jobs and money", details.getStringExtra("title"));
        assertEquals("Which jobs pay best and how to unlock them.", details.getStringExtra("desc"));
        assertEquals("Save up for a house early.", details.getStringExtra("Descad"));
        assertTrue(details.getStringExtra("url").endsWith("id=GUIDE_IMAGE_ID"));
    }

    @Test
    public void admobRowClickOpensDetailsThenShowsTheAd() {
        SelectionsAcivity list = admobList();
        // Feeds the parser directly, skipping HTTP; a one-row document with title, description,
        // descrion and url keys gives row 0.
        list.parseResponse("{\"data\": [{\"title\": \"t\", \"description\": \"d\", \"descrion\": \"a\", \"url\": \"u\"}]}");
        list.list.layout(0, 0, 1000, 2000);
        list.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("t", shadowOf(list).getNextStartedActivity().getStringExtra("title"));
        // The interstitial was shown, and so spent, by the click.
        assertFalse(AppsController.interstitialAd.isLoaded());
    }

    @Test
    public void failedRequestOrBadDocumentShowsAMessageAndClosesTheDialog() throws Exception {
        // The test requires a request to this host to fail.
        System.setProperty("documents.host", "http://127.0.0.1:1");
        SelectionsAcivity failed = Robolectric.buildActivity(SelectionsAcivity.class).setup().get();
        // A row without url is expected to get the whole document rejected, so no adapter is set.
        Files.writeString(folder.getRoot().toPath().resolve("DATA_FILE_ID"), "{\"data\": [{\"title\": \"no url\"}]}");
        Start.serve(folder.getRoot());
        SelectionsAcivity bad = Robolectric.buildActivity(SelectionsAcivity.class).setup().get();
        // Both activities were set up before clearing, each with its own host.
        System.clearProperty("documents.host");
        Start.waitFor(() -> !failed.progress.isShowing() && !bad.progress.isShowing());
        assertFalse(failed.progress.isShowing());
        assertFalse(bad.progress.isShowing());
        // One toast per screen: one for the failed request and one for the rejected document.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(bad.list.getAdapter());
    }

    @Test
    public void backFinishesAfterTheFacebookAdOrBeforeTheAdmobAd() {
        SelectionsAcivity list = Robolectric.buildActivity(SelectionsAcivity.class).setup().get();
        Start.click(list, R.string.back);
        assertFalse(list.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());

        list = admobList();
        Start.click(list, R.string.back);
        assertTrue(list.isFinishing());
        assertFalse(AppsController.interstitialAd.isLoaded());
    }

    /**
     * Switches to AdMob, loads the interstitial by idling, and checks that the list places the
     * shared bannerAdView rather than a new one.
     */
    private SelectionsAcivity admobList() {
        AppsController.networkAds = "Admob";
        app.initAds("banner-1", "interstitial-1");
        shadowOf(Looper.getMainLooper()).idle();
        SelectionsAcivity list = Robolectric.buildActivity(SelectionsAcivity.class).setup().get();
        assertEquals(app.bannerAdView, list.adContainer.getChildAt(0));
        return list;
    }
}
