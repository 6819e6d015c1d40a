/*
 * Row of a focus list showing one name. Taps are passed on as an adapter position to an
 * onViewClickListener, which is supplied after construction through setClickListener.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.adapter.FragOhterFocusAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public class FocusOtherVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public DSTextView tv_focus_name;
    private FragOhterFocusAdapter.onViewClickListener clickListener;

    public FocusOtherVH(View itemView) {
        super(itemView);
        tv_focus_name = (DSTextView) itemView.findViewById(R.id.tv_focus_name);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped when the row has no adapter position (pending removal or not yet laid
        // out) or when no listener is set; passing null to setClickListener turns clicks off.
        if (getAdapterPosition() != RecyclerView.NO_POSITION && clickListener != null) {
            clickListener.onItemClick(getAdapterPosition());
        }
    }

    public void setClickListener(FragOhterFocusAdapter.onViewClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
