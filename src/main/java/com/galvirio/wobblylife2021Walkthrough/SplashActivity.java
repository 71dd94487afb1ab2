package com.galvirio.wobblylife2021Walkthrough;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

public class SplashActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AudienceNetworkAds.initialize(this);

        // Waits 3000 ms off the main thread, then opens ThirdMain. The finally block opens it even
        // if the sleep is interrupted, and finish keeps the splash out of the back stack.
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Intent goToMainActivity = new Intent(SplashActivity.this, ThirdMain.class);
                    startActivity(goToMainActivity);
                    finish();
                }
            }
        };
        splashThread.start();
    }
}
