/*
 * Opens DetailsActivity for one tapped item after the interstitial finishes, passing the same
 * title, desc, Descad and url extras as the adapter's direct path. It starts the activity with the
 * adapter's context.
 */
package app.details.list;

import android.content.Intent;

import app.ads.InterstitialAds;

import com.galvirio.wobblylife2021Walkthrough.DetailsActivity;

public class DetailsClickHandler implements InterstitialAds.InterstitialCallback {
    public final DetailsAdapter adapter;
    public final DetailsItem item;

    public DetailsClickHandler(DetailsAdapter adapter, DetailsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onFinished() {
        Intent intent = new Intent(adapter.context, DetailsActivity.class);
        intent.putExtra("title", item.title);
        intent.putExtra("desc", item.description);
        intent.putExtra("Descad",item.adDescription);
        intent.putExtra("url", item.url);
        adapter.context.startActivity(intent);
    }
}
