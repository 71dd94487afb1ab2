/*
 * After a reveal animation ends, sets the widget's reveal radius to Float.MAX_VALUE, so the view
 * is drawn whole rather than clipped to the final circle.
 */
package app.fab.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;

    public RevealEndListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget revealView) {
        this.revealView = revealView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The change is read, made on the info object and written back, because it only takes
        // effect through setRevealInfo.
        CircularRevealWidget.RevealInfo reveal = revealView.getRevealInfo();
        reveal.radius = Float.MAX_VALUE;
        revealView.setRevealInfo(reveal);
    }
}
