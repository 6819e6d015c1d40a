/*
 * Subject chat answer row that extends the plain text row. initView puts an extra question view
 * above the existing bubble content, and bindMessage shows it only when the message carries a
 * referenced question.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * A text answer of a subject chat (type 1002): the answer in the text bubble, with the question
 * it answers (refQuestionText) above it when there is one.
 */
public class ChatLeftAnswerTextVH extends SubjectChatLeftTextVH {
    private DSTextView questionView;

    public ChatLeftAnswerTextVH(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    void initView() {
        super.initView();
        // Inflated without attaching so it can be inserted at index 0, ahead of the views the
        // superclass already put in containerLayout.
        View view = inflater.inflate(R.layout.item_subject_chat_left_ref_question, containerLayout, false);
        containerLayout.addView(view, 0);
        questionView = (DSTextView) view.findViewById(R.id.tv_ref_question);
    }

    @Override
    void bindMessage(MessageInfoBean.MsgListBean bean) {
        super.bindMessage(bean);
        if (TextUtils.isEmpty(bean.refQuestionText)) {
            // Both branches set visibility, so a recycled row never keeps the previous message's
            // question.
            questionView.setVisibility(View.GONE);
        } else {
            questionView.setVisibility(View.VISIBLE);
            questionView.setText(bean.refQuestionText);
        }
    }
}
