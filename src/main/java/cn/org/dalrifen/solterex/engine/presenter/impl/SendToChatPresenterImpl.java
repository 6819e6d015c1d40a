/*
 * Lets the user pick a recent chat and send it a text or custom message. fetchData asks the server
 * for the user's conversation list, and the reply comes back as a BaseNetEvent tagged
 * FETCH_GROUP_LIST_TAG. Its ids fill conversationIds, and then getConversationsFromDB loads the
 * stored MessageBean rows into beans, the list the adapter shows. A click event picks selectedBean
 * and resolves its AVIMConversation, so a click must come before either send method, which both
 * use those two fields. A successful send rewrites the selected row's summary and posts a
 * MessageBeanEvent.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ConversationBean;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.chat.ChatClientManager;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.listener.SendToChatView;
import cn.org.dalrifen.solterex.engine.presenter.SendToChatPresenter;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseCloseEvent;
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

import org.json.JSONException;

public class SendToChatPresenterImpl implements SendToChatPresenter {
	/**
	 * Shared by the adapter, the click handler and getDatas; click positions index straight into
	 * this list.
	 */
	ArrayList<MessageBean> beans = new ArrayList<MessageBean>();
	private SendToChatView view;
	private static final String FETCH_GROUP_LIST_TAG = "fetch_current_group_list";
	public static final String CLICK_TAG = "click_to_send_content_to_contact";
	private AVIMConversation conversation;
	private MessageBean selectedBean;
	/**
	 * Ids from the server's conversation list; a group row is shown only if its id appears here.
	 */
	private List<String> conversationIds = new ArrayList<>();
	public SendToChatPresenterImpl(SendToChatView view) {
		this.view = view;
		// Registered for its whole life, so onDestroy must be called to unregister it.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Send callbacks run asynchronously and may fire after this, which is why they check view
		// for null.
		this.view = null;
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(BaseNetEvent e) {
		// The bus delivers every BaseNetEvent to this method, so replies to other requests are
		// filtered out by tag.
		if (e.tag.equals(FETCH_GROUP_LIST_TAG)) {
			// A result of 0 means success; any other value shows the failure message and loads
			// nothing.
			switch (e.getResult()) {
			case 0:
				try {
					view.showSuccessLayout();
					Gson gson = new Gson();

					List<ConversationBean> datas = gson.fromJson(e.obj
							.getJSONArray("list").toString(),
							new TypeToken<List<ConversationBean>>() {
							}.getType());
					for (ConversationBean bean : datas) {
						conversationIds.add(bean.conversationId);
					}
					// The database load runs only after the ids are collected, because its group
					// filter reads conversationIds.
					getConversationsFromDB();
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				break;
			default:
				view.showToast(e.getFailedMsg());
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(BaseListClickEvent e) {
		if (e.tag.equals(CLICK_TAG)) {
			selectedBean = beans.get(e.position);
			AVIMClient client = ChatClientManager.getInstance().getClient();
			if (client == null) {
				view.showToast("聊天服务未启动，发送失败");
			} else {
				// Kept for the send methods, which send through this conversation without checking
				// it again.
				conversation = client.getConversation(selectedBean.conversationId);
				view.showSendDialog();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(BaseCloseEvent e) {
		if (e.tag.equals("close_the_SendToChatActivity")) {
			view.finishActivity();
		}
	}

	@Override
	public void fetchData() {
		// Request with no body; its reply arrives later through onEvent(BaseNetEvent) under
		// FETCH_GROUP_LIST_TAG.
		EncryptedCommand command = new EncryptedCommand(
				"suggestion_suggestion",
				"get_conversation_list") {
			@Override
			public Object buildBody() {
				return null;
			}
		};
		HttpHelper helper = new HttpHelper(command, FETCH_GROUP_LIST_TAG);
		helper.fetchData();
	}

	@Override
	public void getConversationsFromDB() {
		try {
			Dao dao = DBhelper.getHelper().getDao(MessageBean.class);
			// Only rows stored under the current user's uid are read.
			List<MessageBean> list = dao.queryBuilder().where().eq("userId", DSApplication.userInfo.uid).query();
			// On no rows the method returns before notifying the view, so the list stays as it
			// was.
			if (list == null || list.size() == 0) {
				view.showToast("暂无最近聊天,请搜索");
				return;
			}
			for (MessageBean bean : list) {
				// Private chats are always kept; a group row is kept only when the server list
				// holds its id, so a group the user is no longer in is dropped.
				if (conversationIds.contains(bean.conversationId) || !bean.isGroup) {
					beans.add(bean);
				}
			}
			view.notifyDataSetChanged();
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public RecyclerView.Adapter initAdapter() {
		// The adapter wraps the same beans list, so rows added later appear after
		// notifyDataSetChanged; item clicks come back tagged CLICK_TAG.
		return new BaseListAdapter<MessageBean>(beans,
				R.layout.act_sent_to_chat_item, CLICK_TAG) {
			@Override
			public void bindItem(ItemViewHolder holder, MessageBean item,
					int position) {
				holder.setText(R.id.tv_name, (CharSequence) item.msgTitle);
				holder.setImage(R.id.sdv_icon, item.iconUrl, 6);
			}
		};
	}

	/**
	 * 自定义消息
	 */
	@Override
	public void sendContentMessage(final SendCustomMsgEvent event, final boolean keepOpen) {
		final AVIMMessage message = new AVIMMessage();
		Gson gson = new Gson();
		// The whole event object is serialized to JSON and sent as the message content.
		message.setContent(gson.toJson(event));
		conversation.sendMessage(message, new AVIMConversationCallback() {
			@Override
			public void done(AVIMException e) {
				if (view != null) {
					view.showToast(e == null ? "发送成功" : "发送失败");
				}
				// The row is saved only on success; keepOpen true leaves the screen open for
				// another send, and a failure always leaves it open.
				if (e == null) {
					saveCustomMessage(event, message);
					if (!keepOpen && view != null) {
						view.finishActivity();
					}
				}
			}
		});
	}

	private void saveCustomMessage(SendCustomMsgEvent event, AVIMMessage message) {
		try {
			Dao dao = (Dao) DBhelper.getHelper().getDao(MessageBean.class);
			selectedBean.msgType = event.ysz_type;
			selectedBean.date = new Date(System.currentTimeMillis());
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// The message timestamp is formatted to the minute and then turned into the friendly
			// text stored in lastMsgAt.
			String date = format.format(message.getTimestamp());
			selectedBean.lastMsgAt = TimeHelper.friendly_time(date);
			// For a group the summary names the sender: nickName "Ann" and title "News" give
			// "Ann:[链接]News", while a private chat gets "[链接]News".
			selectedBean.msgContent = selectedBean.isGroup ?
					event._lcattrs.nickName + ":[链接]" + event.data.title :
					"[链接]" + event.data.title;
			selectedBean.userId = DSApplication.userInfo.uid;
			// createOrUpdate writes the edited selectedBean back over its row, or inserts it if
			// the row is absent.
			dao.createOrUpdate(selectedBean);
			MessageBeanEvent messageBeanEvent = new MessageBeanEvent();
			// Only the tag is set; listeners reload from the database instead of reading the
			// event's content.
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
		// Sender avatar and nickname travel with the message as attributes, together with the
		// fixed "vr" and "pf" values.
		final HashMap<String, Object> map = new HashMap<>();
		map.put("avatar", DSApplication.userInfo.getHeadUrl());
		map.put("nickName", DSApplication.userInfo.getNickName());
		map.put("vr", "3.0");
		map.put("pf", "ADR");
		textMessage.setAttrs(map);
		conversation.sendMessage(textMessage, new AVIMConversationCallback() {
			@Override
			public void done(AVIMException e) {
				if (e == null) {
					saveTextMessage(textMessage, text);
				}
				// Unlike the custom message, a text send closes the screen whether or not it
				// succeeded.
				if (view != null) {
					view.finishActivity();
				}
			}
		});
	}

	private void saveTextMessage(AVIMMessage message, String text) {
		try {
			Dao dao = (Dao) DBhelper.getHelper().getDao(MessageBean.class);
			selectedBean.date = new Date(System.currentTimeMillis());
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String date = format.format(message.getTimestamp());
			selectedBean.lastMsgAt = TimeHelper.friendly_time(date);
			// The plain text becomes the chat summary as is, with no sender prefix even in groups.
			selectedBean.msgContent = text;
			selectedBean.userId = DSApplication.userInfo.uid;
			dao.createOrUpdate(selectedBean);
			MessageBeanEvent messageBeanEvent = new MessageBeanEvent();
			messageBeanEvent.tag = "post_received_message_to_MessageFragement";
			EventBus.getDefault().post(messageBeanEvent);
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public List<MessageBean> getDatas() {
		// Returns the live list, so changes made through it show in the adapter.
		return beans;
	}
}
