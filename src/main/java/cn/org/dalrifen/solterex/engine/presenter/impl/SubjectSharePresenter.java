/*
 * Builds the chat message for sharing a subject by taking the base handler's message for the
 * shared bean and marking it as a subject with the id and title given to the constructor.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;

/**
 * Sends a subject to the station: the message carries the subject's id and title, and the shared
 * bean's id as the content (studio) id, which the chat screen opens the subject with.
 */
public class SubjectSharePresenter extends ActivityShareHandler {
    private final String subjectTitle;
    private final long subjectId;

    public SubjectSharePresenter(Activity activity, String subjectTitle, long subjectId) {
        super(activity);
        this.subjectTitle = subjectTitle;
        this.subjectId = subjectId;
    }

    /** A subject message: SendToChatActivity shows the subject dialog for ysz_type 8. */
    @Override
    protected SendCustomMsgEvent buildMessage(ShareInfoBean shareInfoBean) {
        // The base handler fills the common fields first, and the subject fields set below then
        // overwrite whatever it put there.
        SendCustomMsgEvent event = super.buildMessage(shareInfoBean);
        event.ysz_type = 8;
        event.data.type = TYPE_SUBJECT;
        event.data.subjectID = subjectId;
        event.data.subjectTitle = subjectTitle;
        return event;
    }
}
