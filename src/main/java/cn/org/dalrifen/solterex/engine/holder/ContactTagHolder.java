/*
 * Contact list row with name, tag label and avatar views for the adapter to fill; a tap posts the
 * same kind of event, with the same tag, as ContactHolder.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class ContactTagHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public DSTextView tv_friend_name;
    public DSTextView tv_tag;
    public SimpleDraweeView sdv_icon;

    public ContactTagHolder(View itemView) {
        super(itemView);
        tv_friend_name = (DSTextView) itemView.findViewById(R.id.tv_friend_name);
        tv_tag = (DSTextView) itemView.findViewById(R.id.tv_tag);
        sdv_icon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent<Object> event =new BaseListClickEvent<Object>();
        // Taken when the tap happens, so it follows later inserts or moves; it can be
        // RecyclerView.NO_POSITION (-1) for a row pending removal.
        event.setPosition(getAdapterPosition());
        event.setView(v);
        // Shared with ContactHolder, so one subscriber handles both row kinds.
        event.setTag("click_the_contact_list_item");
        EventBus.getDefault().post(event);

    }


}
