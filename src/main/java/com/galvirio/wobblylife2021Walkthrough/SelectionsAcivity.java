/*
 * Loads a JSON list over HTTP and shows it in a vertical RecyclerView of DetailsItem rows, with a
 * progress dialog while waiting and a banner from the configured network. SelectionsRequest
 * delivers the body as a string to parseResponse, which fills items and then sets the adapter. The
 * activity owns its own Volley queue and cancels and stops it in onDestroy. Back goes through
 * backClick, which may show an interstitial first.
 */
package com.galvirio.wobblylife2021Walkthrough;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.ads.AdCounter;
import app.ads.InterstitialAds;
import app.ads.SelectionsRequest;
import app.details.list.DetailsAdapter;
import app.details.list.DetailsItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionsAcivity extends AppCompatActivity {

    public RecyclerView list;
    public RelativeLayout adContainer;
    public InterstitialAds adHelper;
    public ProgressDialog progress;
    /**
     * Only ever appended to. It is filled once per onCreate, by the single parseResponse call.
     */
    public ArrayList<DetailsItem> items = new ArrayList<>();
    public AppsController app;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selections_acivity);
        app = (AppsController) getApplicationContext();
        list = findViewById(R.id.rvListHome);
        adContainer = findViewById(R.id.adsview);
        adHelper = new InterstitialAds(this);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        if (app.networkAds.equalsIgnoreCase("Admob")){
            app.attachBanner(adContainer);
        }else {
            // Uses the application as context and the select-banner id, with a 50-dp height
            // instead of the rectangle other screens use. An empty networkAds also leads here.
            AdView adView = new AdView(app, app.facebookSelectBannerId, AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            adView.loadAd();
        }

        // Dismissed once the list is shown, or with a message on a request error or a JSONException.
        progress = ProgressDialog.show(this, "", "Please Wait...", true);

        // Uses the same documents.host property and default as the config URL, but a different
        // file id.
        String url = System.getProperty("documents.host", "https://drive.google.com") + "/uc?export=download&id=DATA_FILE_ID";

        // The success lambda passes the whole body string to parseResponse, and the error lambda
        // ends the wait with a toast.
        SelectionsRequest selectionsRequest = new SelectionsRequest(this, Request.Method.GET, url, response -> {
            parseResponse(response);

        }, error -> {
            progress.dismiss();
            Toast.makeText(this, "Could not load the list", Toast.LENGTH_SHORT).show();
        });
        // A new queue per screen instance, which onDestroy cancels and stops.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(selectionsRequest);

    }


    /**
     * Expects {"data":[...]} where each entry has the string keys "description", "descrion", "url"
     * and "title". getString throws on any missing key, which stops the whole parse. For example,
     * if the third entry lacks "url", the first two stay in items but no adapter is set, so the
     * list shows nothing and a toast shows the error.
     */
    public void parseResponse(String response) {
        Log.d("response_data", response);

        try {
            JSONObject obj = new JSONObject(response);
            JSONArray data = obj.getJSONArray("data");
            for (int i = 0; i < data.length(); ++i) {
                JSONObject entry = data.getJSONObject(i);
                String desc = entry.getString("description");
                // "descrion" is read as written and becomes the item's ad description.
                String descad = entry.getString("descrion");
                String url = entry.getString("url");
                String title = entry.getString("title");

                DetailsItem item = new DetailsItem();
                item.description = desc;
                item.adDescription = descad;
                item.title = title;
                item.url = url;

                items.add(item);
            }

            // The dialog closes before the adapter is set, so it also closes for an empty data
            // array, which shows an empty list.
            progress.dismiss();

            DetailsAdapter adapter = new DetailsAdapter(items, this);
            list.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
            progress.dismiss();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            Log.e("Error", "parseResponse: " + e.getLocalizedMessage());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list request and stops the queue's threads, which hold this screen.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    public void backClick(View view) {
        AdCounter.clickCount++;

        // When clickCount is 0 before the tap, it reaches 1, is reset, and the ad branch runs. The
        // direct finish runs only for any other prior value.
        if (AdCounter.clickCount == 1) {

            AdCounter.clickCount = 0;

            if (app.networkAds.equalsIgnoreCase("Admob")){
                // The screen finishes first and the interstitial then shows. On the other network,
                // finish waits for the ad's onFinished callback.
                finish();
                app.showInterstitial();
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



    }
}
