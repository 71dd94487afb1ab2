/*
 * Sets the home layout and starts loading a Facebook native ad, passing a NativeAdBinder for this
 * activity to the load as its listener. The binder reads nativeAd and fills adView, and guide
 * opens the guide list.
 */
package com.galvirio.wobblylife2021Walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NativeAdBinder;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Home screen: the native ad that NativeAdBinder fills, the navigation host of FirstFragment and
 * SecondFragment, and the way to the guide list.
 */
public class ThirdMain extends AppCompatActivity {
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_main);
        // nativeAd is assigned before loadAd, so the binder can tell this ad from any other ad it
        // is handed.
        nativeAd = new NativeAd(this, AppsController.facebookNativeId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdBinder(this)).build());
    }

    public void guide(View view) {
        startActivity(new Intent(this, SelectionsAcivity.class));
    }
}
