/*
 * Runs OverlayDrawableListener and RevealEndListener on one ValueAnimator against a laid-out
 * CircularRevealFrameLayout, checking the overlay drawable and the reveal radius at start and at
 * end.
 */
package com.galvirio.wobblylife2021Walkthrough;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

import app.fab.transition.OverlayDrawableListener;
import app.fab.transition.RevealEndListener;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The FAB transformation listeners. */
@RunWith(RobolectricTestRunner.class)
public class FabTransitionTest {
    @Test
    public void overlayStaysForTheAnimationAndTheRevealOpensFullyAtItsEnd() {
        CircularRevealFrameLayout view = new CircularRevealFrameLayout(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        // The reveal is centered at (10, 20) with radius 5 inside a 100 by 100 view.
        view.setRevealInfo(new CircularRevealWidget.RevealInfo(10, 20, 5));
        ColorDrawable overlay = new ColorDrawable(0xFF000000);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(new OverlayDrawableListener(null, view, overlay));
        animator.addListener(new RevealEndListener(null, view));

        animator.start();
        assertSame(overlay, view.getCircularRevealOverlayDrawable());
        // At start the overlay is set, but the radius is untouched.
        assertEquals(5, view.getRevealInfo().radius, 0.01);
        animator.end();
        assertNull(view.getCircularRevealOverlayDrawable());
        // At the end the radius reaches the farthest corner, (100, 100): hypot(100 - 10, 100 - 20)
        // = hypot(90, 80), about 120.4, so the reveal covers the whole view.
        assertEquals(Math.hypot(90, 80), view.getRevealInfo().radius, 0.01);
    }
}
