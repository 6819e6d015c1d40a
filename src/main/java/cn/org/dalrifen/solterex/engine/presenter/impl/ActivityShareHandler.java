/*
 * Extends the copy-link handler with the send-to-station channel. handleShare routes that channel
 * to onSend2Station, which checks the user's verification, builds a collect message from the
 * ShareInfoBean and opens SendToChatActivity_ with it. The activity is held until release, and
 * after that onSend2Station does nothing. SharePresenterImpl2.release calls release when this
 * object is its share handler.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.content.Intent;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.presenter.IShare2StationPresenter;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;
import cn.org.dalrifen.solterex.utils.SocialCustomlUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.SendToChatActivity_;

/**
 * Share handler of a content screen: besides copying the link it sends the shared article or video
 * to the station, opening the send-to-chat screen from the given activity.
 */
public class ActivityShareHandler extends ShareHandlerImpl implements IShare2StationPresenter {
    /**
     * Cleared by release so the handler stops pointing at a destroyed screen; onSend2Station
     * checks it for null before use.
     */
    protected Activity activity;

    public ActivityShareHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleShare(int channel, ShareInfoBean shareInfo) {
        // This check runs before super, so this channel never reaches the copy-link logic; every
        // other channel, COPY included, falls through to ShareHandlerImpl.
        if (channel == SocialCustomlUtil.SEND2STATION) {
            onSend2Station(shareInfo);
            return true;
        }
        return super.handleShare(channel, shareInfo);
    }

    /**
     * Only users with authFlag 1 may send to the station; everyone else gets a toast.
     */
    @Override
    public void onSend2Station(ShareInfoBean shareInfoBean) {
        if (activity == null) {
            return;
        }
        // The check runs before any message is built, so a user without verification never reaches
        // the chat screen.
        if (DSApplication.userInfo.authFlag != 1) {
            ToastUtil.show(activity, "您未实名认证，请先认证");
            return;
        }
        SendCustomMsgEvent event = buildMessage(shareInfoBean);
        // The sender fields and the timestamp are filled here from the logged-in user, because
        // buildMessage only copies the shared item.
        event._lcattrs.nickName = DSApplication.userInfo.getNickName();
        event._lcattrs.avatar = DSApplication.userInfo.getHeadUrl();
        event.create_time = System.currentTimeMillis();
        Intent intent = new Intent(activity, SendToChatActivity_.class);
        // SendToChatActivity_ reads this "data" extra and passes it on to sendContentMessage.
        intent.putExtra("data", event);
        activity.startActivity(intent);
    }

    /**
     * A collect message (ysz_type 5) of the article or video; a video share has fromType
     * SHARE_TYPE_VIDEO.
     */
    protected SendCustomMsgEvent buildMessage(ShareInfoBean shareInfoBean) {
        SendCustomMsgEvent event = new SendCustomMsgEvent();
        // Any fromType other than SHARE_TYPE_VIDEO, an unset one included, yields TYPE_ARTICLE.
        event.data.type = shareInfoBean.fromType == SocialCustomlUtil.SHARE_TYPE_VIDEO ? TYPE_VIDEO : TYPE_ARTICLE;
        event.data.content_id = shareInfoBean.id;
        event.data.title = shareInfoBean.shareTitle;
        event.data.abst = shareInfoBean.shareBrief;
        event.data.cover_pic = shareInfoBean.shareImg;
        return event;
    }

    @Override
    public void release() {
        // Only the activity is dropped; the copy-link channel still works afterwards because it
        // uses the application context.
        activity = null;
    }
}
