/*
 * Tip row of a subject chat. The layout comes from getLayoutId through the superclass constructor,
 * and bindData writes the message's text into the one text view found after it.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * A tip line of a subject chat (message types 102, 103): the message text, centred without avatar.
 */
public class ChatLeftTipVH extends BaseChatLeftVH {
    private DSTextView textView;

    public ChatLeftTipVH(Context context, ViewGroup parent) {
        super(context, parent);
        textView = (DSTextView) itemView.findViewById(R.id.tv_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_chat_left_tip;
    }

    @Override
    void bindData(MessageInfoBean.MsgListBean data) {
        // Only textContent is used; other message fields are ignored.
        textView.setText(data.textContent);
    }
}
