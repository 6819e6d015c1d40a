/*
 * Renders a collect message whose content is JSON. initView inflates the left or right card layout
 * according to isRight and wires the card for clicks. bindData parses the content with Gson into a
 * SendCustomMsgEvent kept in sendEvent, then fills the sender's name and avatar and the title,
 * abstract and cover from it. onClick re-posts that same object on EventBus, so a tap always sends
 * whatever the last bind parsed.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * Chat row for a shared article or video (ysz_type 5, a collect message): title, abstract and
 * cover in a card. A tap reposts the parsed message tagged tag + TAG_CLICK_ITEM, which the chat
 * screen opens as an article (data.type 0) or video (data.type 1).
 */
public class LinkMessageHolder extends ChatItemHolder {
    /**
     * Appended to the holder's tag, so the listener can tell card taps apart from other events
     * that share the same base tag.
     */
    public static final String TAG_CLICK_ITEM = "click_the_send_collect_item";
    private DSTextView titleView;
    private DSTextView contentView;
    private SimpleDraweeView coverView;
    private SendCustomMsgEvent sendEvent;

    public LinkMessageHolder(Context context, ViewGroup parent, boolean isRight, String tag) {
        super(context, parent, isRight, false);
        this.tag = tag;
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated with a null root and then added to contentLayout, which is why the ids below
        // are looked up through itemView.
        contentLayout.addView(View.inflate(getContext(), isRight ? R.layout.chat_item_right_send_studio_layout
                : R.layout.chat_item_left_send_studio_layout, null));
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        contentView = (DSTextView) itemView.findViewById(R.id.tv_content);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
        itemView.findViewById(R.id.rl_send_view).setOnClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        sendEvent = new Gson().fromJson(message.getContent(), SendCustomMsgEvent.class);
        // Null or empty content parses to null; the row then keeps the parent's binding, and taps
        // post nothing.
        if (sendEvent == null) {
            return;
        }
        // An empty nickname shows a fixed placeholder instead.
        nameView.setText(TextUtils.isEmpty(sendEvent._lcattrs.nickName) ? "未填写" : sendEvent._lcattrs.nickName);
        FrescoUtils.showImageWithCompress(avatarView, sendEvent._lcattrs.avatar, 7);
        titleView.setText(sendEvent.data.title);
        contentView.setText(sendEvent.data.abst);
        if (!TextUtils.isEmpty(sendEvent.data.cover_pic)) {
            coverView.setImageURI(Uri.parse(sendEvent.data.cover_pic));
        } else {
            // Clearing the controller removes a cover left over from a previous message.
            coverView.setController(null);
        }
    }

    @Override
    public void onClick(View v) {
        // The parent's click handling runs first, then the card tap is posted. The tag is
        // overwritten on every tap, so repeated taps carry the same value.
        super.onClick(v);
        if (sendEvent != null && v.getId() == R.id.rl_send_view) {
            sendEvent.tag = tag + TAG_CLICK_ITEM;
            EventBus.getDefault().post(sendEvent);
        }
    }
}
