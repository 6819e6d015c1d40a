/*
 * System message row of a subject chat. The superclass inflates the layout from getLayoutId, the
 * constructor finds its single text view, and bindData sets the message text.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * A system message of a subject chat (type 204): the message text, without avatar.
 */
public class ChatLeftSystemVH extends BaseChatLeftVH {
    private DSTextView textView;

    public ChatLeftSystemVH(Context context, ViewGroup parent) {
        super(context, parent);
        // Found after super(), which has already inflated the system layout into itemView.
        textView = (DSTextView) itemView.findViewById(R.id.tv_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_chat_left_system;
    }

    @Override
    void bindData(MessageInfoBean.MsgListBean data) {
        textView.setText(data.textContent);
    }
}
