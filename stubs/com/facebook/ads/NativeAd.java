// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: no ad is fetched.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A loaded ad's texts say that it is a stand-in ad for its placement id. */
public class NativeAd extends StandInAd {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /** There are no ad clicks to take. */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Stand-in advertiser";
    }

    public String getAdBodyText() {
        return "Stand-in native ad for placement " + placementId;
    }

    public String getAdSocialContext() {
        return "No ad is fetched";
    }

    public boolean hasCallToAction() {
        // Always true here, while the SDK answers from the loaded ad.
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getSponsoredTranslation() {
        // The SDK translates this label; here it is fixed.
        return "Sponsored";
    }
}
