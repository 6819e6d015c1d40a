/*
 * Recorded course notice row: the base row, with its course line set to the video title after the
 * common fields.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import cn.org.dalrifen.solterex.engine.bean.ClassNotifyBean;

/**
 * Notice of a recorded course (item_mail_class_notify_save): the course title.
 */
public class ClassNotifySaveVH extends ClassNotifyBaseVH {

    public ClassNotifySaveVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ClassNotifyBean bean) {
        super.bindData(bean);
        courseView.setText(bean.vdoTitle);
    }
}
