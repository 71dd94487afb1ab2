/*
 * Shows a five-star rating dialog and sends the user on according to the chosen score. Tapping a
 * star sets rating and repaints the stars, the button text and the progress. The action button
 * opens the store page and records is_rated_2 for 4 or 5 stars, opens an email chooser for 1 to 3,
 * or shakes the dialog again when no star is picked. finishOnDismiss decides whether cancel and
 * the email path close only the dialog or also finish the host activity; the store path only
 * dismisses.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvirio.wobblylife2021Walkthrough.R;

public class RateDialog extends Dialog implements View.OnClickListener {
    /**
     * Number of selected stars: 0 until a star is tapped, then 1 to 5.
     */
    public int rating ;
    public final Activity activity;
    /**
     * When true, cancel and the email path finish the activity instead of just dismissing the
     * dialog.
     */
    public final boolean finishOnDismiss;
    /**
     * Stars in display order, so index i is lit exactly when i < rating.
     */
    public final ImageView[] stars= new ImageView[5];
    public TextView actionButton;
    public LottieAnimationView progressView;
    public ViewGroup container;

    public RateDialog(Activity a,boolean finishOnDismiss) {
        super(a);
        activity = a;
        this.finishOnDismiss = finishOnDismiss;
        setContentView(R.layout.rating_dialog_layout);
        actionButton = findViewById(R.id.rateButtonAction);
        TextView cancelButton = findViewById(R.id.rateButtonCancel);
        progressView = findViewById(R.id.progressView);
        // Starts the progress animation at its end before any star is chosen; updateStars later
        // sets it to rating / 5.
        progressView.setProgress(1);
        container = findViewById(R.id.container);
        actionButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        ImageView star1 = findViewById(R.id.star1);
        ImageView star2 = findViewById(R.id.star2);
        ImageView star3 = findViewById(R.id.star3);
        ImageView star4 = findViewById(R.id.star4);
        ImageView star5 = findViewById(R.id.star5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        stars[0] = star1;
        stars[1] = star2;
        stars[2] = star3;
        stars[3] = star4;
        stars[4] = star5;

        // Shakes the card as the dialog is built, the same animation that plays when the action
        // button is pressed with no rating.
        container.startAnimation(AnimationUtils.loadAnimation(a,R.anim.shake));
        rating=0;

    }

    /** Whether the user has rated: is_rated_2, which the action button stores from 4 stars. */
    public static boolean isRated(Context context) {
        // Defaults to false when the key was never written, for example on first run.
        return context.getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).getBoolean("is_rated_2", false);
    }

    /**
     * Repaints everything from rating. With rating 3, stars 0 to 2 get the selected icon, stars 3
     * and 4 the unselected one, the button shows the feedback text and progress becomes 3 / 5 =
     * 0.6.
     */
    public final void updateStars(){
        for (int i =0;i<stars.length;i++){
            if (i<rating){
               stars[i].setImageResource(R.drawable.ic_rating_selected);
            }else {
                stars[i].setImageResource(R.drawable.ic_rating_selector);
            }
        }
        // The boundary of 4 matches the >= 4 check in onClick that picks the store path.
        if (rating<4){
            actionButton.setText(R.string.feedBack);
        }else {
            actionButton.setText(R.string.rateStore);
        }

        progressView.setProgress(rating/5f);

    }

    @Override
    public void onClick(View v) {
        // Each star case sets rating to that star's position; tapping the same star again repaints
        // the same state.
        switch (v.getId()){
            case R.id.star1:
                rating = 1;
                updateStars();
                break;
            case R.id.star2:
                rating =2;
                updateStars();
                break;
            case R.id.star3:
                rating =3;
                updateStars();
                break;
            case R.id.star4:
                rating =4;
                updateStars();
                break;
            case R.id.star5:
                rating =5;
                updateStars();
                break;
            case R.id.rateButtonAction:
                // Only 4 or 5 stars store the flag, so lower ratings leave isRated false.
                if(rating>=4){
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.guideapp")));
                    SharedPreferences prefs = activity.getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("is_rated_2",true);
                    editor.apply();
                    dismiss();
                }else if(rating>0){
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("message/rfc822");
                    email.putExtra(Intent.EXTRA_EMAIL,  new String[]{activity.getResources().getString(R.string.email)});
                    email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    activity.startActivity(Intent.createChooser(email, "Send Email"));
                    if (finishOnDismiss){
                        activity.finish();
                    }else {
                        dismiss();
                    }
                }else {
                    // No star is chosen yet, so the dialog shakes and stays open.
                    container.startAnimation(AnimationUtils.loadAnimation(activity,R.anim.shake));
                }
                break;
            case R.id.rateButtonCancel:
                if (finishOnDismiss){
                    activity.finish();
                }else {
                    dismiss();
                }
                break;
            default:break;
        }
    }
}
