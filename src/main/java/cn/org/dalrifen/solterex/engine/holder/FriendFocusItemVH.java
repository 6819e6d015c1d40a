/*
 * Friend row of a sectioned friend list. bindData shows avatar and nickname and remembers the
 * row's section and its position within that section. A tap posts those two numbers in a
 * BaseListClickEvent. bindData must run before any tap, because the event reads only the stored
 * values.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.FriendFocusItemBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.adapter.FriendFocusAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * One friend of the friend list (item_at_friend_focuse_normal): avatar and nickname. A tap posts
 * FriendFocusAdapter.TAG_CLICK_ITEM with the row's index in its section as position and the
 * section index as data.
 */
public class FriendFocusItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SimpleDraweeView avatarView;
    private DSTextView nameView;
    private int relativePosition;
    private int section;

    public FriendFocusItemVH(View itemView) {
        super(itemView);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        nameView = (DSTextView) itemView.findViewById(R.id.tv_nickname);
        itemView.setOnClickListener(this);
    }

    public void bindData(FriendFocusItemBean bean, int relativePosition, int section) {
        this.relativePosition = relativePosition;
        this.section = section;
        avatarView.setImageURI(bean.headUrl);
        nameView.setText(bean.nickName);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent<Integer> event = new BaseListClickEvent<>();
        event.tag = FriendFocusAdapter.TAG_CLICK_ITEM;
        // This is not the adapter position but the index within the section as given at the last
        // bind. A row bound with (2, 1) posts position 2 and data 1, whatever its place in the
        // whole list.
        event.position = relativePosition;
        event.data = section;
        event.view = v;
        EventBus.getDefault().post(event);
    }
}
