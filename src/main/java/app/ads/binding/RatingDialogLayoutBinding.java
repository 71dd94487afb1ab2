package app.ads.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same three views as RatingDialogBinding: root layout, action button and title text, all required
 * to be non-null.
 */
public final class RatingDialogLayoutBinding {

  @NonNull public final Button actionButton;

  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView titleText;

  public RatingDialogLayoutBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button actionButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }
}
