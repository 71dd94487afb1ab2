/*
 * Opens a RateDialog over a fresh DetailsActivity and drives its five stars, its action button and
 * its cancel button. The chosen star count decides the action: four or more lead to the store page
 * and record the rating, fewer lead to an email chooser without recording it, and no star only
 * starts an animation on the container. finishOnDismiss decides whether closing the dialog also
 * finishes the activity.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ads.RateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rating dialog's stars, action and cancel. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private RateDialog show(boolean finishOnDismiss) {
        // networkAds is static; setting it here keeps this class from depending on a value another
        // test left.
        AppsController.networkAds = "";
        RateDialog dialog = new RateDialog(Robolectric.buildActivity(DetailsActivity.class).setup().get(), finishOnDismiss);
        dialog.show();
        return dialog;
    }

    @Test
    public void starsFillUpToTheChosenOneAndSetTextAndProgress() throws Exception {
        RateDialog dialog = show(false);
        // The animation in progressView loads asynchronously, so the test waits until its
        // composition is set.
        Start.waitFor(() -> dialog.progressView.getComposition() != null);
        dialog.findViewById(R.id.star3).performClick();
        for (int i = 0; i < 5; i++) {
            int expected = i < 3 ? R.drawable.ic_rating_selected : R.drawable.ic_rating_selector;
            assertEquals(expected, shadowOf(dialog.stars[i].getDrawable()).getCreatedFromResId());
        }
        assertEquals(dialog.getContext().getString(R.string.feedBack), dialog.actionButton.getText().toString());
        // Progress follows the star count out of five: 3 of 5 is 0.6.
        assertEquals(0.6f, dialog.progressView.getProgress(), 0.01f);

        dialog.findViewById(R.id.star4).performClick();
        // Four stars switch the action text from the feedback string to the store string.
        assertEquals(dialog.getContext().getString(R.string.rateStore), dialog.actionButton.getText().toString());
    }

    @Test
    public void fourStarsOpenTheStorePageAndStoreTheRating() {
        RateDialog dialog = show(false);
        dialog.findViewById(R.id.star4).performClick();
        dialog.findViewById(R.id.rateButtonAction).performClick();
        assertTrue(shadowOf(dialog.activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details"));
        assertTrue(RateDialog.isRated(dialog.activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void belowFourSendsAnEmailThenDismissesOrFinishes() {
        RateDialog dialog = show(false);
        dialog.findViewById(R.id.star2).performClick();
        dialog.findViewById(R.id.rateButtonAction).performClick();
        // The email intent is wrapped in a chooser, so the address list is read from the chooser's
        // EXTRA_INTENT.
        Intent email = shadowOf(dialog.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertFalse(dialog.isShowing());
        assertFalse(dialog.activity.isFinishing());
        // Below four stars the rating is not recorded, so back on the details screen shows the
        // dialog again.
        assertFalse(RateDialog.isRated(dialog.activity));

        RateDialog finishing = show(true);
        finishing.findViewById(R.id.star1).performClick();
        finishing.findViewById(R.id.rateButtonAction).performClick();
        // With finishOnDismiss true, the same action also finishes the activity.
        assertTrue(finishing.activity.isFinishing());
    }

    @Test
    public void actionWithNoStarShakesAndStays() {
        RateDialog dialog = show(false);
        // Any animation left from showing the dialog is cleared first, so a non-null animation
        // afterward can only come from the click.
        dialog.container.clearAnimation();
        dialog.findViewById(R.id.rateButtonAction).performClick();
        assertNotNull(dialog.container.getAnimation());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(dialog.activity).getNextStartedActivity());
    }

    @Test
    public void cancelDismissesOrFinishes() {
        RateDialog dialog = show(false);
        dialog.findViewById(R.id.rateButtonCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(dialog.activity.isFinishing());

        RateDialog finishing = show(true);
        finishing.findViewById(R.id.rateButtonCancel).performClick();
        assertTrue(finishing.activity.isFinishing());
    }
}
