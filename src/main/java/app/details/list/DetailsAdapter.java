/*
 * Shows DetailsItem entries as image buttons and opens DetailsActivity with an item's title,
 * descriptions and URL when it is tapped. Each tap bumps the shared AdCounter, and because the
 * counter is reset at 1, every tap takes the ad path. With the Admob setting, the details screen
 * starts first and AppsController shows its interstitial. Otherwise the Audience Network
 * interstitial loads and shows, and DetailsClickHandler opens the screen once that ad is dismissed
 * or fails.
 */
package app.details.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdCounter;
import app.ads.InterstitialAds;

import com.bumptech.glide.Glide;
import com.galvirio.wobblylife2021Walkthrough.AppsController;
import com.galvirio.wobblylife2021Walkthrough.DetailsActivity;
import com.galvirio.wobblylife2021Walkthrough.R;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter {
    public List<DetailsItem> items;
    public Context context;
    public ImageButton button;
    public InterstitialAds adManager;

    public DetailsAdapter(List<DetailsItem> items,Context context){
        this.items=items;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        if (items!=null){
            return items.size();
        }else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailsViewHolder viewHolder = (DetailsViewHolder) holder;
       if (items!=null){
           // A new InterstitialAds is made on each bind and replaces the field, so openDetails
           // uses the one from the latest bind.
           adManager = new InterstitialAds(context);
           DetailsItem item = items.get(position);
           if (item!=null){
               Glide.with(context).load(items.get(position).url).into(viewHolder.button);
               // The lambda captures the item rather than the position, so a click opens the item
               // that was bound here.
               viewHolder.button.setOnClickListener(v -> openDetails(item, v));
           }
       }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail,viewGroup,false);
        // Keeps the button of the most recently created row in the adapter; binding uses each
        // holder's own button.
        button = view.findViewById(R.id.wall_image_button);
        return new DetailsViewHolder(view);
    }

    public void openDetails(DetailsItem item, View v) {
        AdCounter.clickCount++;
        // clickCount goes from 0 to 1 on a tap and is reset to 0 here, so this branch runs on each
        // tap; the else branch runs only if the counter held something other than 0 before the
        // tap.
        if (AdCounter.clickCount==1){
            AdCounter.clickCount=0;
            //show ad and reset counter
            if (AppsController.networkAds.equalsIgnoreCase("Admob")){
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("title", item.title);
                intent.putExtra("desc", item.description);
                intent.putExtra("Descad",item.adDescription);
                intent.putExtra("url", item.url);
                context.startActivity(intent);
                AppsController.showInterstitial();
            }else {
                // Navigation waits for the ad here: DetailsClickHandler starts the activity when
                // the interstitial is dismissed or reports an error.
                adManager.showInterstitial(new DetailsClickHandler(this,item));
            }

        }else {
            //click without ads
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("title", item.title);
            intent.putExtra("desc", item.description);
            intent.putExtra("Descad",item.adDescription);
            intent.putExtra("url", item.url);
            context.startActivity(intent);
        }
    }
}
