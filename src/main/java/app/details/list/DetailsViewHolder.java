/*
 * Keeps the image button of one list row, looked up once when the row is created so that each bind
 * can reuse it.
 */
package app.details.list;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirio.wobblylife2021Walkthrough.R;

public class DetailsViewHolder extends RecyclerView.ViewHolder {
    public ImageButton button=null;
    public DetailsViewHolder(View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.wall_image_button);
    }
}
