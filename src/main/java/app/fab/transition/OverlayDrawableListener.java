/*
 * Shows an overlay drawable on a circular reveal widget only while an animation runs. The drawable
 * is set when the animation starts and cleared to null when it ends.
 */
package app.fab.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class OverlayDrawableListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;
    public final Drawable overlayDrawable;

    public OverlayDrawableListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget revealView, Drawable overlayDrawable) {
        this.revealView = revealView;
        this.overlayDrawable = overlayDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so the overlay is removed even when the
        // animation is cut short.
        revealView.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        revealView.setCircularRevealOverlayDrawable(overlayDrawable);
    }
}
