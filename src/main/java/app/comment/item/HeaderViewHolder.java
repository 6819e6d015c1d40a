/*
 * Wraps a header row view in a holder with no fields or behaviour.
 */
package app.comment.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View itemView) {
        super(itemView);

    }


}
