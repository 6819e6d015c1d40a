/*
 * Shows a text message in the left-side chat bubble, with the text width capped relative to the
 * screen. A long press posts a click event whose data is the message text itself.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

public class SubjectChatLeftTextVH extends BaseSubjectChatMsgLeftVH implements View.OnLongClickListener{
    public static final String TAG_LONG_CLICK_TEXT = "SubjectChatLeftTextVH_copy_text";


    protected DSTextView textView;

    public SubjectChatLeftTextVH(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    void initView() {
        View view = inflater.inflate(R.layout.item_subject_chat_left_base_text, containerLayout, false);
        containerLayout.addView(view, 0);
        textView = (DSTextView) itemView.findViewById(R.id.tv_text);
        // Example: on a 1080px screen at density 3 the cap is 810 - 180 = 630px.
        textView.setMaxWidth((int) (getContext().getResources().getDisplayMetrics().widthPixels * 3 / 4
                - 60 * getContext().getResources().getDisplayMetrics().density));
        textView.setOnLongClickListener(this);
    }

    @Override
    void bindMessage(MessageInfoBean.MsgListBean bean) {
        textView.setText(bean.textContent);
    }

    @Override
    public boolean onLongClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.position = getAdapterPosition();
        // The payload is the plain text string, not the whole bean as in the other holders.
        event.data = msgBean.textContent;
        event.tag = TAG_LONG_CLICK_TEXT;

        EventBus.getDefault().post(event);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
