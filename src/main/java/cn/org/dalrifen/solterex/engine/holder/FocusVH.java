/*
 * Row of a focus list with a name and a delete button. The row and the delete button share one
 * handler, which passes only the adapter position to an onViewClickListener set through
 * setClickListener.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.adapter.FragFocusAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public class FocusVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public DSTextView tv_focus_name;
    public ImageButton img_del;
    private FragFocusAdapter.onViewClickListener clickListener;

    public FocusVH(View itemView) {
        super(itemView);
        tv_focus_name = (DSTextView) itemView.findViewById(R.id.tv_focus_name);
        img_del = (ImageButton) itemView.findViewById(R.id.img_del);

        itemView.setOnClickListener(this);
        // With both views on this same handler, the listener receives the same position whether
        // the row or the delete button was tapped.
        img_del.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing until a listener is set, and nothing when the row has no adapter
        // position.
        if (clickListener != null) {
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                v.getId();
                clickListener.onItemClick(pos);
            }
        }
    }

    public void setClickListener(FragFocusAdapter.onViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
