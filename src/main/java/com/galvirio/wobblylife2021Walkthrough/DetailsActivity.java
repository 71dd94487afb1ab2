/*
 * Shows one guide entry: an image loaded from a URL, a title and two texts passed in through the
 * launching intent. Below them it shows a banner from whichever network the shared configuration
 * names. Its button handler closes the screen, showing an interstitial first when the shared click
 * counter allows. Pressing back offers a rating dialog until RateDialog reports that the app has
 * been rated.
 */
package com.galvirio.wobblylife2021Walkthrough;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.ads.AdCounter;
import app.ads.InterstitialAds;
import app.ads.RateDialog;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class DetailsActivity extends AppCompatActivity {
    public TextView titleView,descView,adDescView;
    public ImageView image;
    public String title,desc,url,descAd;
    public InterstitialAds adHelper;
    public RelativeLayout adContainer;
    public AppsController app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // The cast holds because AppsController is the application class. Its static ad ids and
        // banner are shared with the other screens.
        app = (AppsController) getApplicationContext();
        adContainer = findViewById(R.id.adsview);
        adHelper = new InterstitialAds(this);

        // The extras are keyed "title", "desc", "Descad" and "url". A missing extra yields null,
        // which setText shows as an empty view.
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        descAd = getIntent().getStringExtra("Descad");
        url = getIntent().getStringExtra("url");
        image = findViewById(R.id.imageViewPers);
        titleView = findViewById(R.id.textTitle);
        descView = findViewById(R.id.textDesc);
        adDescView = findViewById(R.id.textDescAd);
        // The url extra is the image address, loaded asynchronously into the image view.
        Glide.with(this).load(url).into(image);
        titleView.setText(title);
        descView.setText(desc);
        adDescView.setText(descAd);

        // Until the config has loaded, networkAds is empty, so this branch is skipped and the
        // other network's rectangle banner is built with whatever id is stored.
        if (app.networkAds.equalsIgnoreCase("Admob")){
            app.attachBanner(adContainer);
        }else {
            AdView adView = new AdView(adHelper.context, app.facebookBannerId, AdSize.RECTANGLE_HEIGHT_250);
            adContainer.addView(adView);
            adView.loadAd();
        }

    }

    public void Rate(View view) {
        final String appName = getPackageName();
        try {
            // Tries the store app's market scheme first. When no activity handles it, the same
            // package page opens as a web URL.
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
            case R.id.fab:
                AdCounter.clickCount++;

                // If clickCount was 0 before the press, it becomes 1 and is reset here, so the ad
                // branch runs. The plain finish below runs only when the counter held another
                // value beforehand.
                if (AdCounter.clickCount == 1) {

                    AdCounter.clickCount = 0;

                    if (app.networkAds.equalsIgnoreCase("Admob")){
                        // The interstitial opens over the task while this screen finishes at once.
                        // On the other network, finish waits for the ad's onFinished callback.
                        app.showInterstitial();
                        finish();
                    }else {
                        adHelper.showInterstitial(new InterstitialAds.InterstitialCallback() {
                            @Override
                            public void onFinished() {
                                finish();
                            }
                        });
                    }

                } else {

                    finish();
                }



                break;

        }
    }
    @Override
    public void onBackPressed() {
        // Until the dialog reports a rating, back shows it instead of leaving the screen.
        if (!RateDialog.isRated(DetailsActivity.this))
            new RateDialog(DetailsActivity.this, false).show();
        else super.onBackPressed();
    }
}
