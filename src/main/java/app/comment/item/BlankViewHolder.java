/*
 * Wraps a given row view in a holder with no fields or behaviour.
 */
package app.comment.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BlankViewHolder extends RecyclerView.ViewHolder {
    public BlankViewHolder(View itemView) {
        super(itemView);
    }
}
