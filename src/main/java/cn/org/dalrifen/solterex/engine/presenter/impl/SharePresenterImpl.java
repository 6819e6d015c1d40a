/*
 * Turns a click on a shareable item into a custom chat message built from the item and the current
 * user's profile, and hands it to the view as an Intent extra for the send-to-chat screen.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.content.Context;
import android.content.Intent;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.ArticleVideoShareBean;
import cn.org.dalrifen.solterex.engine.listener.ShareView;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter2;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;
import cn.org.dalrifen.solterex.utils.SocialUtil;
import cn.org.dalrifen.solterex.view.activity.SendToChatActivity_;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Presenter for sharing an article or video. A contact click opens the send-to-chat screen
 * carrying a custom message built from the clicked item. Made with no arguments it is only the
 * share board presenter of SharePresenterImpl2.
 */
public class SharePresenterImpl extends SharePresenterImpl2 implements SharePresenter2 {
	/**
	 * One of these values is copied into data.type of every message this presenter builds.
	 */
	public static final int TYPE_ARTICLE = 0;
	public static final int TYPE_VIDEO = 1;
	private ShareView view;
	private int type;

	/**
	 * Does not register with the EventBus and leaves view null, so click events never reach this
	 * instance.
	 */
	public SharePresenterImpl() {
	}

	public SharePresenterImpl(ShareView view, int type) {
		this.view = view;
		this.type = type;
		EventBus.getDefault().register(this);
	}

	/**
	 * 点击单个联系人，进行分享
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onCLickEvent(BaseListClickEvent<ArticleVideoShareBean> event) {
		// Only clicks tagged SocialUtil.CLICK_TAG are handled; other list clicks on the bus are
		// ignored.
		if (event.tag.equals(SocialUtil.CLICK_TAG)) {
			Intent intent = new Intent();
			// The view is cast to Context, so it must be a Context such as the hosting Activity.
			intent.setClass((Context) view, SendToChatActivity_.class);
			SendCustomMsgEvent sendCustomMsgEvent = new SendCustomMsgEvent();
			sendCustomMsgEvent.data.type = type;
			sendCustomMsgEvent.data.content_id = event.data.id;
			sendCustomMsgEvent.data.title = event.data.title;
			sendCustomMsgEvent.data.abst = event.data.brief;
			sendCustomMsgEvent.data.cover_pic = event.data.shareImg;
			sendCustomMsgEvent._lcattrs.nickName = DSApplication.userInfo.getNickName();
			sendCustomMsgEvent._lcattrs.avatar = DSApplication.userInfo.getHeadUrl();
			// Creation time is stored in milliseconds since the epoch.
			sendCustomMsgEvent.create_time = System.currentTimeMillis();

			// The receiving screen reads the message back under the "data" key.
			intent.putExtra("data", sendCustomMsgEvent);
			view.toOtherActivity(intent);
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		view = null;
	}

	@Override
	public void release() {
		// The parent's release runs first, whatever the constructor used.
		super.release();
		// Only the (view, type) constructor registered with the EventBus.
		if (view != null) {
			onDestroy();
		}
	}
}
