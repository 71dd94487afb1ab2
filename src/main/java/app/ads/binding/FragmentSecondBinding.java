/*
 * Holds the same three fields as FragmentFirstBinding, each assigned once in the constructor and
 * final afterward, so a binding's views never change after construction.
 */
package app.ads.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same three views as FragmentFirstBinding, from fragment_second: root layout, action button and
 * title text, all required to be non-null.
 */
public final class FragmentSecondBinding {

  @NonNull public final Button actionButton;

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView titleText;

  /**
   * Note the argument order, root then actionButton then titleText; nothing here rejects null
   * despite the annotations.
   */
  public FragmentSecondBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button actionButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
