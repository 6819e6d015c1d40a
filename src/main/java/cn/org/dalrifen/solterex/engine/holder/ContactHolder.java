/*
 * Contact list row whose name, avatar and badge views are public for the adapter to fill. A tap
 * anywhere on the row posts a BaseListClickEvent with the adapter position, the tapped view and a
 * fixed tag.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public DSTextView tv_friend_name;
    public SimpleDraweeView sdv_icon;
    public DSTextView tv_red_point;

    public ContactHolder(View itemView) {
        super(itemView);
        tv_friend_name = (DSTextView) itemView.findViewById(R.id.tv_friend_name);
        sdv_icon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
        tv_red_point = (DSTextView) itemView.findViewById(R.id.tv_red_point);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent<Object> event = new BaseListClickEvent<>();
        // Read at click time; it can be RecyclerView.NO_POSITION (-1) when the row is pending
        // removal, and is posted as is.
        event.setPosition(getAdapterPosition());
        event.setView(v);
        // ContactTagHolder posts the same tag, so one subscriber receives taps from both row kinds
        // and tells them apart by position.
        event.setTag("click_the_contact_list_item");
        EventBus.getDefault().post(event);
    }
}
