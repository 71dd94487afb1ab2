package com.galvirio.wobblylife2021Walkthrough;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

public class SplashActivity extends AppCompatActivity {
    public Thread splashThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AudienceNetworkAds.initialize(this);

        // Waits 3000 ms off the main thread, then opens ThirdMain unless the splash has been
        // destroyed (back or rotation), and finish keeps the splash out of the back stack.
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (!isDestroyed()) {
                        Intent goToThirdMain = new Intent(SplashActivity.this, ThirdMain.class);
                        startActivity(goToThirdMain);
                        finish();
                    }
                }
            }
        };
        splashThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashThread.interrupt();
    }
}
