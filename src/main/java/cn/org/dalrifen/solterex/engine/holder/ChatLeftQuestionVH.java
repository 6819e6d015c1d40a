/*
 * Question row of a subject chat. The layout comes from getLayoutId through the superclass, and
 * the constructor decides once whether avatar and name are visible. bindData fills image, name and
 * text for each message.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A question asked in a subject chat (type 1001): the asker's avatar and name, each only when the
 * page asks for it, and the question text.
 */
public class ChatLeftQuestionVH extends BaseChatLeftVH {
    private SimpleDraweeView avatarView;
    private DSTextView nameView;
    private DSTextView textView;

    public ChatLeftQuestionVH(Context context, ViewGroup parent, boolean showAvatar, boolean showName) {
        super(context, parent);
        avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        nameView = (DSTextView) itemView.findViewById(R.id.tv_name);
        textView = (DSTextView) itemView.findViewById(R.id.tv_text);
        // Visibility is fixed per holder, not per message, and bindData still fills the views that
        // are hidden.
        avatarView.setVisibility(showAvatar ? View.VISIBLE : View.GONE);
        nameView.setVisibility(showName ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_chat_left_question;
    }

    @Override
    void bindData(MessageInfoBean.MsgListBean data) {
        avatarView.setImageURI(data.headImg);
        nameView.setText(data.name);
        textView.setText(data.textContent);
    }
}
