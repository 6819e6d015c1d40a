/*
 * Searches the user's chat contacts by keyword and sends content to a picked conversation as a
 * custom or text message, then stores that conversation's latest message locally. fetchData issues
 * a request tagged with SEARCH_TAG plus the keyword, and the matching BaseNetEvent replaces the
 * messages list shown by the adapter from initAdapter. A click on a result stores it as
 * selectedMessage, resolves its conversation from the chat client and opens the send dialog, so
 * both send methods rely on such a click having set conversation first. After a successful send
 * the updated MessageBean is written to the database and a MessageBeanEvent is posted.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.chat.ChatClientManager;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.listener.ChatSearchView;
import cn.org.dalrifen.solterex.engine.presenter.SearchChatPresenter;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.MessageBeanEvent;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchChatPresenterImpl implements SearchChatPresenter {

	private ChatSearchView view;
	/**
	 * Search results shared with the adapter from initAdapter and with getDatas; replaced in place
	 * on each successful search.
	 */
	ArrayList<MessageBean> messages = new ArrayList<MessageBean>();
	private MessageBean selectedMessage;
	private static final String SEARCH_TAG = "search_contact_list";
	/**
	 * Built from toString() during field initialization, so it is unique to this instance; it is
	 * the tag given to the adapter and checked by the click subscriber.
	 */
	public final String CLICK_TAG =  toString() + "click_to_send_content_to_contact";
	private AVIMConversation conversation;
	private List<String> contactIds = new ArrayList<String>();
	/**
	 * Last keyword searched; replies tagged with an older keyword no longer match and are dropped.
	 */
	private String keyword = "";

	public SearchChatPresenterImpl(ChatSearchView v) {
		view = v;
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		view = null;
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(BaseNetEvent event) {
		if (event.tag.equals(SEARCH_TAG + keyword)) {
			switch (event.getResult()) {
			case 0:
				try {
					view.showSuccessLayout();
					Gson gs = new Gson();
					List<MessageBean> temp = gs.fromJson(event.obj
							.getJSONArray("list").toString(),
							new TypeToken<List<MessageBean>>() {
							}.getType());
					// An empty result still clears the list after the toast.
					if (temp.size() == 0) {
						view.showToast("暂无搜索结果");
					}
					messages.clear();
					messages.addAll(temp);
					view.notifyDataSetChanged();
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				break;
			default:
				view.showToast(event.getFailedMsg());
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(BaseListClickEvent event) {
		if (event.tag.equals(CLICK_TAG)) {
			// This row is the one rewritten and saved after a send.
			selectedMessage = messages.get(event.position);

			AVIMClient client = ChatClientManager.getInstance().getClient();
			// With no client from ChatClientManager the dialog is not shown and conversation keeps
			// its previous value.
			if (client == null) {
				view.showToast("聊天服务未启动，发送失败");
			} else {
				conversation = client
						.getConversation(selectedMessage.conversationId);
				view.showSendDialog();
			}
		}
	}

	@Override
	public void fetchData(final String keyword) {
		// Stored before sending so the reply's tag can be matched in onEvent.
		this.keyword = keyword;
		EncryptedCommand command = new EncryptedCommand("suggestion_suggestion",
				"search_friends_list") {
			
			@Override
			public Object buildBody() {
				JSONObject body = new JSONObject();
				try {

					body.put("content",
							keyword);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				return body;
			}
		};
		new HttpHelper(command, SEARCH_TAG + keyword)
				.fetchData();
	}

	@Override
	public RecyclerView.Adapter initAdapter() {
		// Each row shows the title and icon; CLICK_TAG passed here is the tag the click subscriber
		// compares against.
		return new BaseListAdapter<MessageBean>(messages,
				R.layout.act_sent_to_chat_item, CLICK_TAG) {

			@Override
			public void bindItem(ItemViewHolder holder, MessageBean data,
					int position) {
				holder.setText(R.id.tv_name, data.msgTitle);
				holder.setImageUrl(R.id.sdv_icon, data.iconUrl, 6);
			}
		};
	}

	@Override
	public void sendContentMessage(final SendCustomMsgEvent event, final boolean keepPage) {
		final AVIMMessage message = new AVIMMessage();
		// The whole event is serialized with Gson as the message content.
		message.setContent(new Gson().toJson(event));
		conversation.sendMessage(message, new AVIMConversationCallback() {
			@Override
			public void done(AVIMException e) {
				// When keepPage is false, this screen and the one in front of it close whatever
				// the outcome.
				view.showToast( e == null ? "发送成功" : "发送失败");
				if (e == null ){
					saveCustomMessage(event, message);
				}
				if(!keepPage){
					view.finishActivity();
					view.finishFrontActivity();
				}

			}
		});
	}

	private void saveCustomMessage(final SendCustomMsgEvent event, AVIMMessage message){
		try {
			Dao<MessageBean, Integer> dao = DBhelper.getHelper().getDao(MessageBean.class);

			// The local row becomes a preview: the event's type, the send time formatted as
			// yyyy-MM-dd HH:mm and made friendly by TimeHelper, and a "[链接]" title prefixed with
			// the sender nickname in group chats.
			this.selectedMessage.msgType = event.ysz_type;
			this.selectedMessage.date = new Date(System.currentTimeMillis());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
			long timestamp = message.getTimestamp();
			String time = sdf.format(timestamp);
			this.selectedMessage.lastMsgAt = TimeHelper
					.friendly_time(time);
			if(this.selectedMessage.isGroup){
				String userNickname =event._lcattrs.nickName;
				this.selectedMessage.msgContent = userNickname + ":" + "[链接]" +event.data.title;
			}else{
				this.selectedMessage.msgContent =  "[链接]" + event.data.title;
			}

			// Rows are tagged with the current user; ORMLite's createOrUpdate updates the row with
			// the same id or inserts it.
			this.selectedMessage.userId = DSApplication.userInfo.uid;
			dao.createOrUpdate(this.selectedMessage);
			MessageBeanEvent messageBeanEvent = new MessageBeanEvent();
			// Notifies EventBus subscribers with this tag that a stored message changed.
			messageBeanEvent.tag = "post_received_message_to_MessageFragement";
			EventBus.getDefault().post(messageBeanEvent);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void sendTextMessage(final String text) {
		final AVIMTextMessage textMessage = new AVIMTextMessage();
		textMessage.setText(text);
		// Sender avatar and nickname travel as message attributes alongside the fixed vr and pf
		// values.
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("avatar", DSApplication.userInfo.getHeadUrl());
		attrs.put("nickName", DSApplication.userInfo.getNickName());
		attrs.put("vr", "3.0");
		attrs.put("pf", "ADR");
		textMessage.setAttrs(attrs);
		conversation.sendMessage(textMessage, new AVIMConversationCallback() {
			@Override
			public void done(AVIMException e) {
				// Unlike sendContentMessage, this shows no toast and always closes both screens.
				if (e == null) {
					saveTextMessage(textMessage, text);
				}
				view.finishActivity();
				view.finishFrontActivity();
			}
		});
	}

	private void saveTextMessage(final AVIMMessage message, final String msgContent) {
		try {
			Dao<MessageBean, Integer> dao = DBhelper.getHelper().getDao(
					MessageBean.class);

			selectedMessage.date = new Date(System.currentTimeMillis());
			// Formats with the default locale, while the custom-message path uses Locale.CHINA.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			long timestamp = message.getTimestamp();
			String time = sdf.format(timestamp);
			this.selectedMessage.lastMsgAt = TimeHelper
					.friendly_time(time);
			this.selectedMessage.msgContent = msgContent;

			selectedMessage.userId = DSApplication.userInfo.uid;
			dao.createOrUpdate(selectedMessage);
			MessageBeanEvent event = new MessageBeanEvent();
			event.tag = "post_received_message_to_MessageFragement";
			EventBus.getDefault().post(event);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public List<MessageBean> getDatas() {
		return this.messages;
	}

}
