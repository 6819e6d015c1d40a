/*
 * Binds one studio entry, an avatar and a room name, and posts a click event carrying the adapter
 * position. The BaseListClickEvent is created once per holder and refilled on every click, so each
 * post hands subscribers that same object.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.StudioItemBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class StudioMyItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SimpleDraweeView avatarView;
    private DSTextView roomNameView;
    private int viewType;
    public static final String CLICK_ITEM = "StudioMyItemVH_click_item";

    private BaseListClickEvent clickEvent;

    public StudioMyItemVH(View itemView, int viewType) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.sdv_avatar);
        roomNameView = itemView.findViewById(R.id.tv_room_name);
        itemView.setOnClickListener(this);
        this.viewType = viewType;
        clickEvent = new BaseListClickEvent();
    }

    public void setData(StudioItemBean roomInfo) {
        avatarView.setImageURI(Uri.parse(roomInfo.head));
        roomNameView.setText(roomInfo.name);
    }

    @Override
    public void onClick(View v) {
        clickEvent.position = getAdapterPosition();
        // Prefixing the view type passed to the constructor makes the tag differ per list kind: a
        // viewType of 3 yields "3StudioMyItemVH_click_item".
        clickEvent.tag = String.valueOf(viewType) + CLICK_ITEM;
        EventBus.getDefault().post(clickEvent);
    }
}
