/*
 * Serves as the home screen: it shows a banner from the configured network and a button that opens
 * ThirdMain, sometimes behind an interstitial. It also offers rate and share actions and a rating
 * prompt on back. It initialises the second ad network's SDK before building that network's
 * banner. It stops at once when its package name differs from the name joined from its fields.
 */
package com.galvirio.wobblylife2021Walkthrough;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdCounter;
import app.ads.InterstitialAds;
import app.ads.RateDialog;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class MainActivity extends AppCompatActivity {

    public RelativeLayout adContainer;
    public InterstitialAds adHelper;
    public AppsController app;

    public String packageHead = "com.karl";
    public String packageSecond = "aps.wo";
    public String packageThird = "bblyl";
    public String packageFourth = "ife20";
    public String packageTail = "21Walkthrough";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before any of that network's AdView is created here.
        AudienceNetworkAds.initialize(this);
        app = (AppsController) getApplicationContext();
        adContainer = findViewById(R.id.adsview);
        adHelper = new InterstitialAds(this);
        // An empty networkAds, as before the config loads, selects the rectangle banner, which
        // uses facebookBannerId.
        if (app.networkAds.equalsIgnoreCase("Admob")){
            app.attachBanner(adContainer);
        }else {
            AdView adView = new AdView(adHelper.context, app.facebookBannerId, AdSize.RECTANGLE_HEIGHT_250);
            adContainer.addView(adView);
            adView.loadAd();
        }

        // Crash on purpose when running under another package name
        if (getPackageName().compareTo(packageHead + packageSecond + packageThird + packageFourth + packageTail) != 0) {
            // Calling length on a null reference throws NullPointerException, which ends the
            // process, since nothing here catches it. compareTo is nonzero for any difference in
            // the name.
            String ua = null;
            System.out.print(ua.length());
        }
    }

    public void Rate(View view) {
        final String appName = getPackageName();
        try {
            // The market scheme opens the store app. The catch falls back to the web page when no
            // app handles that scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void Share(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Your body here");
        startActivity(Intent.createChooser(shareIntent, "Share Using"));
    }

    public void guide(View view) {

        switch (view.getId()) {
            case R.id.img_btn:
                AdCounter.clickCount++;

                // With clickCount at 0 before the tap, ++ gives 1 and it is reset to 0, so the ad
                // branch runs. The direct start below runs only if the counter held another value.
                if (AdCounter.clickCount == 1) {

                    AdCounter.clickCount = 0;

                    if (app.networkAds.equalsIgnoreCase("Admob")){
                        // ThirdMain starts first and the interstitial then shows over it. On the
                        // other network, ThirdMain starts only from the ad's onFinished callback.
                        // This screen stays in the back stack either way.
                        startActivity(new Intent(this, ThirdMain.class));
                        app.showInterstitial();
                    }else {
                        adHelper.showInterstitial(new InterstitialAds.InterstitialCallback() {
                            @Override
                            public void onFinished() {
                                Intent newPageIntent = new Intent(MainActivity.this, ThirdMain.class);
                                startActivity(newPageIntent);
                            }
                        });
                    }

                } else {

                    Intent newPageIntent = new Intent(MainActivity.this, ThirdMain.class);
                    startActivity(newPageIntent);
                }



                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back shows the rating dialog instead of leaving until RateDialog reports a rating.
        if (!RateDialog.isRated(MainActivity.this))
            new RateDialog(MainActivity.this, false).show();
        else super.onBackPressed();
    }
}
