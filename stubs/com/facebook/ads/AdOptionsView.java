// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: no ad is fetched.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // The SDK's AdOptionsView shows the AdChoices icon, not text.
        setText("AdChoices");
    }
}
