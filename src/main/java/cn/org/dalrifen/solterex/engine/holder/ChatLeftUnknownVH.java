/*
 * Fallback row of a subject chat. It inflates its own layout through the superclass and shows one
 * fixed notice text whatever the message is.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * A message of a type this version does not show: a hint to update the app instead of its content.
 */
public class ChatLeftUnknownVH extends BaseChatLeftVH {
    private DSTextView textView;

    public ChatLeftUnknownVH(Context context, ViewGroup parent) {
        super(context, parent);
        textView = (DSTextView) itemView.findViewById(R.id.tv_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_subject_chat_left_unknown;
    }

    @Override
    void bindData(MessageInfoBean.MsgListBean data) {
        // The bound message is never read: its content is not shown, only this fixed text.
        textView.setText("暂不支持此消息,请升级软件");
    }
}
