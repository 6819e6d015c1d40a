/*
 * RecyclerView row for a post that mentions the user. setData keeps the bean and fills the title,
 * text and time, showing the time as the string it arrives as. The row and the text view share one
 * click handler, which tells them apart by view identity and posts a typed BaseListClickEvent on
 * the default EventBus.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.AtMeListBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.adapter.AtMeAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

/**
 * One post that mentions the user (item_mail_at_me): title, the text with the mention, and time.
 * A tap on the text posts AtMeAdapter.TAG_CLICK_AT_TEXT, a tap elsewhere TAG_CLICK_ITEM, with the
 * row position and the bean as data.
 */
public class AtMeVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private DSTextView titleView;
    private DSTextView briefView;
    private DSTextView timeView;
    /**
     * setData keeps this so onClick can attach the current row's bean; it is null until the first
     * bind.
     */
    private AtMeListBean bean;

    public AtMeVH(View itemView) {
        super(itemView);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        briefView = (DSTextView) itemView.findViewById(R.id.tv_brief);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        itemView.setOnClickListener(this);
        // With its own listener the text view consumes its taps instead of passing them to the
        // row, which is what lets onClick tell the two apart.
        briefView.setOnClickListener(this);
    }

    public void setData(AtMeListBean bean) {
        this.bean = bean;
        titleView.setText(bean.title);
        briefView.setText(bean.brief);
        timeView.setText(bean.time);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent<AtMeListBean> event = new BaseListClickEvent<>();
        event.tag = v == briefView ? AtMeAdapter.TAG_CLICK_AT_TEXT : AtMeAdapter.TAG_CLICK_ITEM;
        event.position = getAdapterPosition();
        event.view = v;
        event.data = bean;
        EventBus.getDefault().post(event);
    }
}
