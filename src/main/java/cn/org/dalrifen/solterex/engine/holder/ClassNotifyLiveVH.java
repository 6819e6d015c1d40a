/*
 * Live lecture notice row. It reuses the base row's views and gestures, sends a separately tagged
 * event for its sign-up button, and fills the shared course line with the lecture subject.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassNotifyBean;
import cn.org.dalrifen.solterex.view.adapter.MailClassNotifyAdapter;

/**
 * Notice of a live lecture (item_mail_class_notify_live): the lecture's subject and a sign-up
 * button, whose tap posts MailClassNotifyAdapter.TAG_CLICK_BTN with the row position.
 */
public class ClassNotifyLiveVH extends ClassNotifyBaseVH {

    public ClassNotifyLiveVH(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.tv_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the base post, so the event carries this row's adapter position and
                // the button as its view.
                post(MailClassNotifyAdapter.TAG_CLICK_BTN, v);
            }
        });
    }

    @Override
    public void bindData(ClassNotifyBean bean) {
        super.bindData(bean);
        courseView.setText(bean.subjectTitle);
    }
}
