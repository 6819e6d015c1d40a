/*
 * Chat row for a shared subject card. It adds a left or right card layout into the base row's
 * content area and decodes the message's JSON content into a SendCustomMsgEvent. It then shows the
 * sender's nickname and avatar with the card's title, abstract and cover. Tapping the card
 * re-posts that decoded event on the EventBus with a prefixed tag; other taps fall through to the
 * base row's handling.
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

public class ChatItemSendSubjectHolder extends ChatItemHolder {
    private DSTextView titleView;
    private DSTextView contentView;
    private SimpleDraweeView coverView;
    private SendCustomMsgEvent sendEvent;
    public static final String TAG_CLICK_ITEM = "ChatItemSendSubjectHolder_click_subject_item";

    /**
     * The tag is assigned after the super constructor has already run initView; it is only read
     * later, at click time.
     */
    public ChatItemSendSubjectHolder(Context context, ViewGroup parent, boolean isRight, String tag) {
        super(context, parent, isRight, false);
        this.tag = tag;
    }

    @Override
    public void initView() {
        // super.initView must run first, because it picks the left or right view set and
        // contentLayout, which the card is added into.
        super.initView();
        if (isRight) {
            contentLayout.addView(View.inflate(getContext(), R.layout.chat_item_right_send_subject_layout, null));
        } else {
            contentLayout.addView(View.inflate(getContext(), R.layout.chat_item_left_send_subject_layout, null));
        }
        // These ids are looked up across the whole item, so the card layout's ids must not clash
        // with ids in the base chat layout.
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        contentView = (DSTextView) itemView.findViewById(R.id.tv_content);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
        itemView.findViewById(R.id.rl_send_view).setOnClickListener(this);
    }

    @Override
    public void bindData(final Object o) {
        super.bindData(o);
        // Gson decodes the raw message content. The code then reads _lcattrs and data without null
        // checks, so content missing those objects fails here.
        sendEvent = new Gson().fromJson(message.getContent(),
                new TypeToken<SendCustomMsgEvent>() {
                }.getType());
        // An empty or null nickname shows "未填写".
        nameView.setText(TextUtils.isEmpty(sendEvent._lcattrs.nickName) ?
                "未填写" : sendEvent._lcattrs.nickName);
        FrescoUtils.showImageWithCompress(avatarView, sendEvent._lcattrs.avatar, 7);

        titleView.setText(sendEvent.data.title);
        contentView.setText(sendEvent.data.abst);

        // the default placeholder cover is not shown
        if (!TextUtils.isEmpty(sendEvent.data.cover_pic)
                && !"http://static.example/subjectIcon.png".equals(sendEvent.data.cover_pic)) {
            coverView.setImageURI(Uri.parse(sendEvent.data.cover_pic));
        } else {
            // Clearing the controller removes any cover left from a previous bind of this recycled
            // row.
            coverView.setController(null);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // sendEvent is null until bindData has run, so card taps before that are ignored.
        if (sendEvent == null) {
            return;
        }
        if (v.getId() == R.id.rl_send_view) {
            // The same decoded event object is posted each time, with its tag overwritten as the
            // holder tag plus TAG_CLICK_ITEM.
            sendEvent.tag = tag + TAG_CLICK_ITEM;
            EventBus.getDefault().post(sendEvent);
        }
    }
}
