/*
 * Wraps a given row view in a holder with no fields or behaviour.
 */
package app.comment.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View itemView) {
        super(itemView);
    }
}
