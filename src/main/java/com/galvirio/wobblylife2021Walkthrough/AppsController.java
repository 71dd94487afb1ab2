/*
 * Fetches a JSON ad configuration over HTTP with Volley when the process starts and keeps the
 * result on the application object for every screen to use. The response's ad unit ids go into
 * static fields, and initAds builds one interstitial and one banner from the first two ids.
 * Activities check networkAds to choose an ad network, then call attachBanner or showInterstitial.
 * Those calls depend on initAds having run, and they share the single banner view, which moves
 * from layout to layout.
 */
package com.galvirio.wobblylife2021Walkthrough;

import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsController extends Application {
    /**
     * The host comes from the "documents.host" system property, with a default when it is unset.
     * The URL is requested once per process, from onCreate.
     */
    public String configUrl = System.getProperty("documents.host", "https://drive.google.com") + "/uc?export=download&id=CONFIG_FILE_ID";

    /**
     * Static so screens can show it without holding the application. It is assigned only in
     * initAds, so showInterstitial needs a successful config fetch first.
     */
    public static InterstitialAd interstitialAd;
    public RelativeLayout adContainer;
    public AdView bannerAdView;
    /**
     * Starts empty, so until the config arrives every comparison with "Admob" fails and screens
     * build the other network's banner.
     */
    public static String networkAds = "";
    public static String facebookBannerId = "";

    public static String facebookSelectBannerId = "";
    public static String viewRectangleId = "";
    public static String facebookInterstitialId = "";
    public static String facebookNativeId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        fetchAdConfig();
    }


    /**
     * Shows only an ad that has finished loading. Otherwise the call does nothing and starts no
     * load.
     */
    public static void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    /**
     * Starts both loads at once. The banner is built with a smart size, but attachBanner switches
     * it to the fixed banner size before it is shown.
     */
    public final void initAds(String bannerId, String interstitialId) {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Loads a fresh ad after each close, so the next showInterstitial call can find a
                // loaded one.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

            }
        });

        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.setAdUnitId(bannerId);
        AdRequest adBanner = new AdRequest.Builder().build();
        bannerAdView.loadAd(adBanner);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Vardo","Faild load Banner : "+loadAdError);
            }

            @Override
            public void onAdLoaded() {
                // Attaches only when a container has been stored on the application. Screens
                // otherwise call attachBanner themselves.
                if (adContainer != null) {
                    attachBanner(adContainer);
                }
            }
        });

    }

    public void attachBanner(RelativeLayout container) {
        // An Android view can have only one parent, and addView throws IllegalStateException for a
        // view still inside another layout. For example, when the details screen opens over the
        // main screen, the banner is detached from the main screen's container first.
        if (bannerAdView.getParent() != null) {
            ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
        }
        bannerAdView.setAdSize(AdSize.BANNER);
        container.addView(bannerAdView);
    }

    public final void fetchAdConfig() {

        // Instantiate the RequestQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Expects a top-level "scertGfxAds" object. getString throws on a missing key, so fields
        // read before that key get new values and later ones keep their old values. initAds
        // runs before networkAds is read.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, configUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {

                try {
                    JSONObject allAd = object.getJSONObject("scertGfxAds");

                    String adBanner = allAd.getString("AdmobBanner");

                    String adInterstitial = allAd.getString("AdmobInterstitial");

                    initAds(adBanner,adInterstitial);

                    networkAds = allAd.getString("NetworkAds");
                    facebookBannerId = allAd.getString("FacebookbBanner");

                    facebookSelectBannerId = allAd.getString("FacebookbSelectBanner");
                    viewRectangleId = allAd.getString("ViewRectanle");
                    facebookInterstitialId = allAd.getString("FacebookInterstitial");
                    facebookNativeId = allAd.getString("FacebookNative");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so all ids keep their previous values, which are empty on the
            // first launch.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Skips the HTTP cache, so each process start reads the current configuration.
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);

    }


}
