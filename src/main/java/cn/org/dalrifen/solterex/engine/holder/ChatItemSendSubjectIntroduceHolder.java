/*
 * Shows a chat bubble holding a subject card whose data comes from a JSON string in the message
 * content. The base ChatItemHolder supplies the container, name and avatar views and the message.
 * initView inflates a left or right card layout into that container. bindData parses the content
 * into a SendCustomMsgEvent and fills the card from it. A tap on the card re-posts that same
 * parsed object on the default EventBus, so bindData must have run before a click can post
 * anything.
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
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

/**
 * description: 话题推荐
 */
public class ChatItemSendSubjectIntroduceHolder extends ChatItemHolder {

    private SimpleDraweeView iconView;

    private DSTextView titleView;
    private DSTextView contentView;

    private SendCustomMsgEvent sendEvent;

    /**
     * Suffix appended to the caller's tag, so subscribers match on owner prefix plus this fixed
     * ending.
     */
    public static final String TAG_CLICK_ITEM = "ChatItemSendSubjectHolder_click_subject_item_introduce";

    public ChatItemSendSubjectIntroduceHolder(Context context, ViewGroup root, boolean ifRight, String tag) {
        // The base constructor's fourth argument is fixed to false for this holder type; the tag
        // given here is stored on the inherited field.
        super(context, root, ifRight, false);
        this.tag = tag;
    }

    @Override
    public void initView() {
        super.initView();
        if (isRight) {
            // Both branches add to the same contentLayout, and the lookups below search itemView,
            // so each card layout must define tv_title, tv_content, sdv_icon and rl_send_view.
            contentLayout.addView(View.inflate(getContext(), R.layout.chat_item_right_send_subject_layout, null));
        } else {
            contentLayout.addView(View.inflate(getContext(), R.layout.chat_item_left_send_subject_layout, null));
        }
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        contentView = (DSTextView) itemView.findViewById(R.id.tv_content);
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
        itemView.findViewById(R.id.rl_send_view).setOnClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        // sendEvent is replaced on every bind, so a recycled holder posts the current message's
        // payload; malformed JSON makes Gson throw here.
        sendEvent = new Gson().fromJson(message.getContent(), new TypeToken<SendCustomMsgEvent>() {
        }.getType());

        // An empty or null nickname falls back to a fixed placeholder label.
        nameView.setText(TextUtils.isEmpty(sendEvent._lcattrs.nickName) ? "未填写" : sendEvent._lcattrs.nickName);
        FrescoUtils.showImageWithCompress(avatarView, sendEvent._lcattrs.avatar, 7);
        titleView.setText(sendEvent.data.title);
        contentView.setText(sendEvent.data.abst);
        // An empty cover, or one fixed default-icon address, clears the controller so no image
        // loads and a recycled view drops its earlier cover.
        if (TextUtils.isEmpty(sendEvent.data.cover_pic) || "http://studio.example/subjectIcon.png".equals(sendEvent.data.cover_pic)) {
            iconView.setController(null);
        } else {
            iconView.setImageURI(Uri.parse(sendEvent.data.cover_pic));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_send_view:
                if (sendEvent != null) {
                    // The tag is written onto the parsed object itself at each click; for example,
                    // tag "group" yields "group" followed by TAG_CLICK_ITEM.
                    sendEvent.tag = tag + TAG_CLICK_ITEM;
                    EventBus.getDefault().post(sendEvent);
                }
                break;
        }
    }

}
