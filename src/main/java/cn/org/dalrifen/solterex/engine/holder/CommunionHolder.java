/*
 * Conversation row of the communion list. The constructor finds the views and listens on the whole
 * row, and bindMessage fills icon, title, last message and the divider. Both tap kinds are posted
 * through post as BaseListClickEvents carrying the adapter position and the tapped view.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.adapter.CommunionAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * One conversation row of the communion list (frag_chat_left_list_item): icon, title and last
 * message. A click posts CommunionAdapter.COMMUNION_SINGLE_CLICK and a long click
 * CommunionAdapter.COMMUNION_LONG_CLICK with the row position, which CommunionActivity routes.
 */
public class CommunionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private SimpleDraweeView iconView;
    private TextView nameView;
    private TextView msgView;
    private View dividerView;

    public CommunionHolder(View itemView) {
        super(itemView);
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
        nameView = (TextView) itemView.findViewById(R.id.tv_chat_name);
        msgView = (TextView) itemView.findViewById(R.id.tv_msg);
        dividerView = itemView.findViewById(R.id.v_divider);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * showDivider marks the row after which the divider between mails and conversations is shown.
     */
    public void bindMessage(MessageBean bean, boolean showDivider) {
        iconView.setImageURI(bean.iconUrl);
        nameView.setText(bean.msgTitle);
        msgView.setText(bean.msgContent);
        // Set on every bind, so a recycled row shows the divider only when this position asks for
        // it.
        dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        post(CommunionAdapter.COMMUNION_SINGLE_CLICK, v);
    }

    @Override
    public boolean onLongClick(View v) {
        post(CommunionAdapter.COMMUNION_LONG_CLICK, v);
        // Returning true consumes the long tap, so no single-click event is posted after it.
        return true;
    }

    private void post(String tag, View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        // Read when tapped, so the position follows later inserts and removals. It can be
        // RecyclerView.NO_POSITION (-1) during removal or a pending layout.
        event.position = getAdapterPosition();
        event.view = v;
        event.tag = tag;
        EventBus.getDefault().post(event);
    }
}
