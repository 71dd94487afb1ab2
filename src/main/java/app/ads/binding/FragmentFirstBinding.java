/*
 * Bundles the three views of the fragment_first layout as final fields, so callers reach them
 * directly; each is set once by the constructor and never reassigned.
 */
package app.ads.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds fragment_first's root layout with its action button and title views. Every field must be
 * non-null.
 */
public final class FragmentFirstBinding {

  @NonNull public final Button actionButton;

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView titleText;

  /**
   * Arguments come root first, unlike the field order; the NonNull annotations are not checked at
   * run time here.
   */
  public FragmentFirstBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button actionButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
