// Stand-in for the Audience Network SDK (com.facebook.ads), which can't be had here: no ad is fetched.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
