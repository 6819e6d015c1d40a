package app.comment.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a spacing row with no bound content.
 */
public class SpaceViewHolder extends RecyclerView.ViewHolder {
    public SpaceViewHolder(View v) {
        super(v);
    }
}
