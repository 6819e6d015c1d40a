/*
 * Header row of the classified list; it looks up tv_head once so the adapter can set the section
 * title directly.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;

public class ClassifyHeadHolder extends RecyclerView.ViewHolder {
    public TextView tv_head;

    public ClassifyHeadHolder(View itemView) {
        super(itemView);
        tv_head = (TextView) itemView.findViewById(R.id.tv_head);
    }
}
