/*
 * Serves the documents folder over HTTP and launches the app's launcher activity the way Android
 * does. It waits for that activity to finish and hand over, then builds the activity it started
 * and prints its visible texts. The static helpers serve the other tests too: serve points
 * documents.host at a DocumentServer, waitFor polls while idling the main looper, facebookPath
 * resets the static ad settings, and click finds a view by its shown string.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdCounter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.DocumentServer;

/**
 * The start (README): serves stubs/documents, starts the app as Android does (the manifest's
 * application, then its launcher activity), lets the splash hand over and prints the screen then
 * showing with its texts. Its helpers serve the tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Serves folder and points the documents.host setting at it. */
    public static void serve(File folder) throws Exception {
        // The port is read back from the running server, so the URL always matches it.
        System.setProperty("documents.host", "http://127.0.0.1:" + DocumentServer.start(folder).getAddress().getPort());
    }

    /** Runs the main looper until condition holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make the 10 s limit; on timeout it returns without failing, so
        // callers assert the condition afterward.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the launcher activity and returns it once it has handed over. */
    public static Activity launch() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so whatever activity it
        // names is the one built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The splash counts as handed over once it is finishing.
        waitFor(splash::isFinishing);
        return splash;
    }

    /** Takes the Facebook ad path from the next click on, and returns the application. */
    public static AppsController facebookPath() {
        AppsController.networkAds = "";
        AppsController.facebookInterstitialId = "interstitial-1";
        // clickCount is static, so it is zeroed and each test starts counting from nothing.
        AdCounter.clickCount = 0;
        return (AppsController) RuntimeEnvironment.getApplication();
    }

    /** Clicks the view that shows text, as a user does. */
    public static void click(Activity activity, int text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches text containing the string, ignoring case; the first match is
        // clicked, and no match throws IndexOutOfBoundsException from get(0).
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    @BeforeClass
    public static void serveDocuments() throws Exception {
        serve(new File("stubs/documents"));
    }

    @Test
    public void start() throws Exception {
        Intent next = shadowOf(launch()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Prints only shown, non-empty TextViews, walking children depth first in layout order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
