/*
 * Renders text chat rows: initView adds a text view to ChatItemHolder's content layout and makes
 * this holder its long press listener, and bindData fills it from the message the base bind set.
 * onLongClick turns a long press into an event carrying the holder's tag. showSender is static and
 * package-visible, so it works on any name and avatar views.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.net.event.ChatItemTextLongClickedEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Chat row for a text message; other messages shown with it (unknown custom types) show their
 * raw content. A long press on a text message posts ChatItemTextLongClickedEvent with tag.
 */
public class TextMessageHolder extends ChatItemHolder {
    private DSTextView contentView;

    public TextMessageHolder(Context context, ViewGroup parent, boolean isRight, String tag) {
        super(context, parent, isRight, false);
        // Stored on the inherited tag field and posted with the long press event.
        this.tag = tag;
    }

    @Override
    protected void initView() {
        super.initView();
        contentView = new DSTextView(getContext());
        contentLayout.addView(contentView);
        contentView.setOnLongClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        // Only a text message has typed text and sender attrs; other messages show their raw
        // content, and name and avatar are not touched here.
        if (message instanceof AVIMTextMessage) {
            AVIMTextMessage textMessage = (AVIMTextMessage) message;
            contentView.setText(textMessage.getText());
            showSender(nameView, avatarView, textMessage.getAttrs());
        } else {
            contentView.setText(message.getContent());
        }
    }

    /** Shows the sender's nickName and avatar kept in a message's attrs. */
    static void showSender(DSTextView nameView, com.facebook.drawee.view.SimpleDraweeView avatarView, Map<String, Object> attrs) {
        String nickName = attrs == null ? null : (String) attrs.get("nickName");
        // A null or empty nickname shows the placeholder "未填写".
        nameView.setText(TextUtils.isEmpty(nickName) ? "未填写" : nickName);
        // Without an avatar attr the avatar view is left as it was.
        if (attrs != null && attrs.get("avatar") != null) {
            FrescoUtils.showImageWithCompress(avatarView, (String) attrs.get("avatar"), 7);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Consumes the long press only on the text view of a text message; anything else goes to
        // ChatItemHolder's handling.
        if (v == contentView && message instanceof AVIMTextMessage) {
            EventBus.getDefault().post(new ChatItemTextLongClickedEvent((AVIMTextMessage) message, tag));
            return true;
        }
        return super.onLongClick(v);
    }
}
