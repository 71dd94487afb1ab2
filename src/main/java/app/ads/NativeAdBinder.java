/*
 * Fills the ThirdMain native ad view once its ad finishes loading. It reads and writes the
 * activity's nativeAd, nativeAdLayout and adView fields directly. The activity must have assigned
 * nativeAd to the ad being loaded before the load completes; a callback for any other ad is
 * ignored. On load it inflates a fresh ad layout into the container, adds the ad options view,
 * copies the ad's texts into the layout and registers the title and call-to-action button as the
 * clickable views. The other listener callbacks do nothing.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.galvirio.wobblylife2021Walkthrough.R;
import com.galvirio.wobblylife2021Walkthrough.ThirdMain;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBinder implements NativeAdListener {
    public final ThirdMain activity;

    public NativeAdBinder(ThirdMain activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skips the callback when the activity holds no ad, or holds a different ad from the one
        // that loaded, such as a late load after nativeAd was replaced.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Detaches any views registered earlier for this ad, before the new layout is registered
        // at the end of this method.
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, activity.nativeAdLayout, false);
        // The view was inflated with attachToRoot false, so it is added here explicitly, in place
        // of an earlier ad's view.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(activity.adView);

        // Add the ad options view.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // The choices container is cleared first, so repeated loads keep exactly one options view
        // in slot 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        MediaView iconView = activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout; its text is set
        // either way.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button go in the list, so the body, social context and sponsored
        // label do not react to clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                activity.adView,
                nativeAdMedia,
                iconView,
                clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
