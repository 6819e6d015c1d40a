/*
 * Runs one chat screen on the AVIM client library: it binds a conversation by id, pages its
 * history into a MultipleItemAdapter, sends text, image, audio, favourite-link and red-packet
 * messages, and shows messages pushed in. Nearly all input arrives as EventBus events on the main
 * thread, and most handlers compare the event tag with conversationTag so that only the fragment
 * owning that input bar or list reacts. After a successful send or a local red-packet action, a
 * MessageBean summary row is written through ORMLite and a MessageBeanEvent is posted for its
 * subscribers. Audio clicks play through AudioPlayerManger and can chain unread clips, and
 * red-packet clicks call the server and fill a dialog that is built once. Lifecycle methods switch
 * the conversation's state in ConversationStateTracker and release the player, the recorder
 * listener and the bus registration.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.AtFriendBean;
import cn.org.dalrifen.solterex.engine.bean.AudioMessageBean;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.LuckMoneyObtainInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.chat.ConversationStateTracker;
import cn.org.dalrifen.solterex.engine.chat.MyAudioMessage;
import cn.org.dalrifen.solterex.engine.chat.MyImageMessage;
import cn.org.dalrifen.solterex.engine.chat.ChatClientManager;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.AudioPlayerManger;
import cn.org.dalrifen.solterex.engine.manager.AudioRecorderManager;
import cn.org.dalrifen.solterex.engine.manager.DownloadManager;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.ChatItemAudioClickedEvent;
import cn.org.dalrifen.solterex.net.event.ChatItemEvent;
import cn.org.dalrifen.solterex.net.event.ChatItemImageClickedEvent;
import cn.org.dalrifen.solterex.net.event.ChatItemLuckMoneyClickedEvent;
import cn.org.dalrifen.solterex.net.event.ChatItemTextLongClickedEvent;
import cn.org.dalrifen.solterex.net.event.CustomMessageEvent;
import cn.org.dalrifen.solterex.net.event.ImTypeMessageResendEvent;
import cn.org.dalrifen.solterex.net.event.InputBottomBarAudioEvent;
import cn.org.dalrifen.solterex.net.event.InputBottomBarEvent;
import cn.org.dalrifen.solterex.net.event.InputBottomBarTextEvent;
import cn.org.dalrifen.solterex.net.event.MessageBeanEvent;
import cn.org.dalrifen.solterex.net.event.ReceivedMsgEvent;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.ImageCompressor;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StatusBarUtil;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.utils.UriFileUtil;
import cn.org.dalrifen.solterex.view.activity.AtFriendListActivity_;
import cn.org.dalrifen.solterex.view.activity.FavoriteActivity_;
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.activity.LuckMoneyDetailActivity_;
import cn.org.dalrifen.solterex.view.activity.PhotoViewActivity_;
import cn.org.dalrifen.solterex.view.activity.SendLuckMoneyActivity_;
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity;
import cn.org.dalrifen.solterex.view.activity.SubjectChatActvity_;
import cn.org.dalrifen.solterex.view.activity.SubjectIntroduceActivity_;
import cn.org.dalrifen.solterex.view.adapter.MultipleItemAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.InputBottomBar;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@EFragment(R.layout.frag_chat)
@RuntimePermissions
public class ChatFragment extends FragForPager implements AudioPlayerManger.OnAudioPlayListener {
    /**
     * startActivityForResult的请求码
     */
    private static final int REQUEST_PICK_IMAGE = 1;  // 图库选择图片
    private static final int REQUEST_CAPTURE_IMAGE = 2;  // 拍照获取图片
    private static final int REQUEST_SELECT_FRIEND = 3;  // 选择好友(@某人)
    /**
     * Error codes from the AVIM send callback. Each send handler maps 4303 to a "group disbanded"
     * or "no longer friends" toast depending on isGroup, and 4401 to a blacklist toast; other
     * codes are only logged.
     */
    private static final int ERROR_CODE_NOT_MEMBER = 4303;
    private static final int ERROR_CODE_BLACKLISTED = 4401;
    /**
     * Joined with conversationTag to form the HttpHelper tag in unpackLuckMoney. The BaseNetEvent
     * handler compares against the same joined string, so a reply reaches only the fragment that
     * made the request.
     */
    private static final String UNPACK_LUCK_MONEY_TAG = "ChatFragment_unpack_luck_moeny";
    /**
     * Intent key under which conversationTag is handed to the favourites and send-red-packet
     * screens.
     */
    public static final String EXTRAS_FIX_TAG = "chat_fragment_fix_tag";

    /**
     * Group id sent to the @-member picker, the send-red-packet screen and the unpack request
     * body. setGroupId can overwrite it after creation.
     */
    @FragmentArg
    int groupId;
    /**
     * When true, initViews registers the keyboard layout listener at once. Otherwise it is
     * registered in onFirstUserVisible.
     */
    @FragmentArg
    boolean keyboardListenerEnabled;
    private DisplayMetrics displayMetrics;
    /**
     * Kept up to date by the global-layout listener. The touch listener and canClose read it to
     * decide whether the soft keyboard has to be hidden first.
     */
    private boolean keyboardVisible = false;
    /**
     * Set by the pager visibility callbacks. While it is false, the keyboard listener does nothing
     * and the red-packet click handler returns early.
     */
    private boolean userVisible = false;
    /**
     * One event object reused for every keyboard change. Its tag is "on_keyboard_change", and its
     * data is overwritten with true or false before each post.
     */
    private BaseFragmentEvent keyboardEvent;

    private InputMethodManager inputMethodManager;  // 获取到的输入法管理

    /**
     * Set by takePhoto before the camera starts and read in onActivityResult, because the capture
     * is written to this file through EXTRA_OUTPUT rather than returned in the result intent.
     */
    private String cameraImagePath;//拍照图片路径
    private int screenHeight;
    private int screenWidth;//屏幕宽高

    private ClipboardManager clipboardManager;  //复制控制器

    private LinearLayoutManager layoutManager;

    private Dao<MessageBean, String> messageDao;
    private Dao<AudioMessageBean, Integer> audioMessageDao;
    /**
     * Id and timestamp of the oldest shown message. They are refreshed on each pull-to-refresh and
     * passed to loadMessages as the paging anchor, and they are null and 0 when the list is empty.
     */
    private String lastMessageId;
    private long lastMessageTime;

    /**
     * Per-instance tag taken from this object's toString(). It is set on the input bar and given
     * to the adapter, and incoming events are compared with it so that several chat fragments can
     * share the one default EventBus.
     */
    private String conversationTag = toString();

    //会话id  据此查询到对应的conversation
    @FragmentArg
    String conversationId;
    /**
     * Set by bindConversation. Most handlers return early while it is null, so nothing is loaded
     * or sent from them before binding.
     */
    private AVIMConversation conversation;

    @ViewById
    LinearLayout chatContainer;

    @ViewById(R.id.fragment_chat_rv_chat)
    RecyclerView chatRecyclerView;
    @ViewById(R.id.fragment_chat_srl_pullrefresh)
    SwipeRefreshLayout refreshLayout;
    @ViewById(R.id.fragment_chat_inputbottombar)
    InputBottomBar inputBottomBar;  // 输入界面


    /**
     * Holds the displayed message list and the playing-audio state. Handlers add to it and then
     * call notifyDataSetChanged themselves.
     */
    private MultipleItemAdapter adapter;


    private String contactUid = "";
    /**
     * Read from the activity intent extra "is_group" and read again when the activity posts that
     * its intent changed. It chooses the toast text and the summary format, and whether @ is
     * offered.
     */
    private boolean isGroup;// 是否为群聊
    private boolean isFeedback;

    /**
     * ========================语音相关===============
     */
    private AudioManager audioManager;//声音管理器:检测音量 作出响应
    /**
     * Adapter index of the audio row being played, -1 before any clip has been played. It is used
     * to refresh the old row when a different clip is clicked and to refresh the row when playback
     * ends.
     */
    private int playingPosition = -1;  // 播放语音Item的位置
    /**
     * True while the current clip came from the unread queue. onPlayComplete moves on to the next
     * clip only when it is set.
     */
    private boolean playingUnread = false;  // 是否播放未读内容
    /**
     * Every image message known to the fragment, in display order, handed whole to the photo
     * viewer so that it can page left and right. History pages are inserted at the front, and sent
     * or pushed images are appended.
     */
    private ArrayList<ImageInfoBean> imageInfos;  // 所有图片消息的Url和宽高
    /**
     * Unread incoming clips of one conversation whose id is at or above the clicked one, filled by
     * the audio click handler. onPlayComplete pops the head and plays the next one.
     */
    private List<AudioMessageBean> unreadAudioMessages;

    /**
     * =================红包相关============
     */
    private boolean luckMoneySentByMe = false;
    /**
     * Packet parsed from the clicked red-packet message. showLuckMoneyInfo and the detail button
     * read it, and the unpack success branch uses it for the host fields when the packet was not
     * the user's.
     */
    private LuckMoneyObtainInfoBean luckMoneyInfo;//点开的红包信息

    private Dialog luckMoneyDialog;//点开红包显示红包信息的dialog

    /**
     * 红包信息dialog中的控件
     */
    private SimpleDraweeView anchorAvatarView;//红包来源用户头像
    private SimpleDraweeView luckMoneyNoneView;
    private SimpleDraweeView luckMoneyPinView;//红包类型图标
    private DSTextView luckMoneyTitleView;//    领红包的标题
    private DSTextView luckMoneyObtainText;//  领到的医米
    private DSTextView luckMoneyNicknameText;//红包来源者昵称
    private DSTextView luckMoneyMessageText;//  红包留言消息

    /**
     * Set to false once createLuckMoneyDialog has built the dialog and cached its views, so the
     * dialog is inflated once and reused for later packets.
     */
    private boolean luckMoneyDialogNeedsCreate = true;

    /**
     * =====对话框相关===
     */
    private MaterialDialog bottomDialog;

    /**
     * Runs once the injected views exist. initData must come first because it sets displayMetrics,
     * the DAOs and the bus registration. Pull-to-refresh stays disabled until bindConversation,
     * and a conversation is bound here only when conversationId arrived as an argument; otherwise
     * setConversationId binds it later.
     */
    @AfterViews
    void initViews() {
        initData();//初始数据和对象
        LogUtils.logc(getClass().getSimpleName() + "==" + "afterView");
        inputMethodManager = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);

        //会话绑定前禁用下拉刷新
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.navigate_color);


        layoutManager = new LinearLayoutManager(getActivity());
        chatRecyclerView.setLayoutManager(layoutManager);
        // Change animations are turned off so that notifyItemChanged on a playing audio row
        // redraws it in place instead of cross-fading it.
        RecyclerView.ItemAnimator animator = chatRecyclerView.getItemAnimator();
        //禁用更新时的闪烁
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }


        // The adapter gets the application context and conversationTag, the tag that the
        // item-click events are later compared with.
        adapter = new MultipleItemAdapter(getActivity().getApplication(), conversationTag);
        chatRecyclerView.setAdapter(adapter);

        //下拉加载更早的历史消息
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The oldest loaded message becomes the anchor, and loadMessages fetches the page
                // before it. With an empty adapter the anchor becomes null and 0. The refresh
                // spinner is stopped in the loadMessages callback.
                AVIMMessage oldestMsg = adapter.getFirstMessage();
                if (oldestMsg != null) {
                    lastMessageId = oldestMsg.getMessageId();
                    lastMessageTime = oldestMsg.getTimestamp();
                } else {
                    lastMessageId = null;
                    lastMessageTime = 0;
                }
                if (conversation != null) {
                    loadMessages(lastMessageId, lastMessageTime);
                }
            }
        });


        // An empty or missing argument leaves the fragment unbound until setConversationId is
        // called.
        if (!TextUtils.isEmpty(conversationId)) {
            AVIMConversation avimConversation = getConversationById(conversationId);
            bindConversation(avimConversation);//绑定会话并加载消息

        }

        // Any touch-down on the list closes the keyboard, the emoji panel and the more-actions
        // panel. Returning false lets the RecyclerView still scroll and deliver item clicks.
        chatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (keyboardVisible)
                            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
                        if (inputBottomBar != null) {
                            inputBottomBar.hideEmojiView();
                            inputBottomBar.hideMoreActionLayout();
                        }

                        break;
                }
                return false;
            }
        });
        keyboardEvent = new BaseFragmentEvent();
        keyboardEvent.tag = "on_keyboard_change";

        if (keyboardListenerEnabled) {
            setKeyBoardListener();//设置键盘监听
        }
    }


    /**
     * messageDao is used by saveReceivedMessageRecord and audioMessageDao by the audio handlers.
     * Both come from the shared DBhelper, before any handler can use them.
     */
    private void initData() {
        messageDao = DBhelper.getHelper().getDao(MessageBean.class);
        //屏幕宽高
        displayMetrics = mActivity.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        setContentView(chatContainer);
        /**
         * 保存图片信息用于预览时左右切换查看   以及未读语音
         */
        imageInfos = new ArrayList<>();
        unreadAudioMessages = new ArrayList<>();
        audioMessageDao = DBhelper.getHelper().getDao(AudioMessageBean.class);
        audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);//声音管理器

        clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);

        // greenrobot EventBus throws when the same subscriber registers twice, so the check keeps
        // a repeated initData from failing. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        isGroup = mActivity.getIntent().getBooleanExtra("is_group", false);
        isFeedback = mActivity.getIntent().getBooleanExtra("is_feedback", false);

        // Red packets are offered only in group chats, so private chats hide that item in the bar.
        if (!isGroup) {
            inputBottomBar.setLuckMoneyItemVisibility(View.GONE);
        }
    }

    /**
     * 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseFragmentEvent event) {
        // Reads is_group again when the host activity announces a new intent, so later toasts and
        // summaries follow the new chat type. No other field is refreshed here.
        if (event.tag.equals("ConversationActivity's intent has changed")) {
            isGroup = mActivity.getIntent().getBooleanExtra("is_group", false);
        }
    }

    /**
     * Order matters: the conversation must be stored before loadLatestMessages, which does nothing
     * while it is null. The bar is tagged with conversationTag, the value that the bar-event
     * handlers compare against. The conversation is marked active here as well as in onResume, and
     * onPause marks it inactive.
     */
    private void bindConversation(AVIMConversation conversation) {
        this.conversation = conversation;
        refreshLayout.setEnabled(true);//允许下拉刷新
        inputBottomBar.setTag(conversationTag);
        loadLatestMessages();//加载之前的历史消息
        ConversationStateTracker.markActive(conversation.getConversationId());//设置活动状态
    }

    /**
     * Rebinds to another conversation after creation. loadLatestMessages then replaces the adapter
     * contents with that conversation's latest page.
     */
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
        AVIMConversation avimConversation = getConversationById(conversationId);
        bindConversation(avimConversation);
    }

    /**
     * Only stores the id. It is read later when the @ picker, the red-packet screen or the unpack
     * request is started.
     */
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }


    /**
     * Fetches up to 20 messages older than the anchor and prepends them. Type 4 notices that name
     * the user neither as host_uid nor as getter_uid are dropped. If the whole page is dropped,
     * the method calls itself with the oldest message of that page, so one pull still shows
     * something if older messages remain. Example: 20 fetched with 3 dropped shows 17; 20 fetched
     * with all 20 dropped starts a new query from list.get(0).
     */
    private void loadMessages(String conversationId, long timestamp) {
        conversation.queryMessages(conversationId, timestamp, 20, new AVIMMessagesQueryCallback() {//查询消息结果通过异步回调获得
            @Override
            public void done(List<AVIMMessage> list, AVIMException e) {
                // The spinner is stopped before any check, so it also stops on errors and on empty
                // pages.
                refreshLayout.setRefreshing(false);
                if (handleException(e)) {//检测异常
                    if (list != null && list.size() > 0) {
                        List<ImageInfoBean> addImages = new ArrayList<ImageInfoBean>();//新增图片
                        List<AVIMMessage> filterList = new ArrayList<AVIMMessage>();//需要过滤掉的红包领取消息
                        for (AVIMMessage message : list) {//消息列表遍历  检测类型

                            if (message instanceof AVIMTypedMessage) {
                                //如果是图片消息
                                if (message instanceof AVIMImageMessage) {
                                    AVIMImageMessage image = (AVIMImageMessage) message;
                                    addImages.add(new ImageInfoBean(image.getFileUrl(), image.getWidth(), image.getHeight()));
                                }
                            } else {
                                try {
                                    JSONObject contentJson = new JSONObject(message.getContent());
                                    // Only notices whose "data" object holds host_uid and
                                    // getter_uid are filtered. A JSONException is logged and the
                                    // message stays in the page.
                                    if (contentJson.has("ysz_type") && contentJson.getInt("ysz_type") == 4) {
                                        long host_uid = contentJson.getJSONObject("data").getLong("host_uid");
                                        long getter_uid = contentJson.getJSONObject("data").getLong("getter_uid");
                                        if (DSApplication.userInfo.uid != host_uid && DSApplication.userInfo.uid != getter_uid) {//本人领取  或者发布人才能看到领取消息
                                            filterList.add(message);
                                        }
                                    }
                                }catch (JSONException e1){
                                    e1.printStackTrace();
                                }
                            }

                        }

                        // Inserting at index 0 keeps imageInfos in display order, with the older
                        // images placed before those already listed.
                        imageInfos.addAll(0, addImages);
                        if (list.size() == filterList.size()) {
                            loadMessages(list.get(0).getMessageId(), list.get(0).getTimestamp());
                            return;
                        } else if (filterList.size() > 0) {
                            list.removeAll(filterList);
                        }
                        int addCount = list.size();
                        //在数据集的头部插入数据集
                        adapter.offsetPlayingPosition(list.size());
                        adapter.prependMessages(list);
                        adapter.notifyDataSetChanged();
                        // Scrolling to the last inserted row keeps the earlier first message just
                        // below the top. With 20 rows added, row 19 is placed at the top and the
                        // old first row, now row 20, follows it.
                        layoutManager.scrollToPositionWithOffset(addCount - 1, 0);
                    }
                }
            }
        });
    }


    /**
     * 加载最近消息
     */
    private void loadLatestMessages() {
        // Fetches the library's default latest page and replaces the adapter contents. fetchReach
        // stays true only if no message in the page is typed, no type 4 notice involves the user
        // and no content fails to parse. In that case the page before list.get(0) is also
        // requested through loadMessages, which prepends it when its callback runs, and this page
        // is shown without removing the filtered notices.
        if (conversation != null) {
            conversation.queryMessages(new AVIMMessagesQueryCallback() {
                @Override
                public void done(List<AVIMMessage> list, AVIMException e) {
                    if (handleException(e)) {
                        if (list != null) {
                            boolean fetchReach = true;
                            List<AVIMMessage> filterList = new ArrayList<AVIMMessage>();
                            for (AVIMMessage message : list) {
                                if (message instanceof AVIMTypedMessage) {
                                    if (message instanceof AVIMImageMessage) {
                                        AVIMImageMessage image = (AVIMImageMessage) message;
                                        imageInfos.add(new ImageInfoBean(image.getFileUrl(), image.getWidth(), image.getHeight()));
                                        fetchReach = false;
                                    } else {
                                        fetchReach = false;
                                    }
                                } else {
                                    try {
                                        JSONObject contentJson = new JSONObject(message.getContent());
                                        if (contentJson.has("ysz_type") && contentJson.getInt("ysz_type") == 4) {
                                            long host_uid = contentJson.getJSONObject("data").getLong("host_uid");
                                            long getter_uid = contentJson.getJSONObject("data").getLong("getter_uid");
                                            if (DSApplication.userInfo.uid != host_uid && DSApplication.userInfo.uid != getter_uid) {
                                                filterList.add(message);
                                            } else {
                                                fetchReach = false;
                                            }
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                        fetchReach = false;
                                    }
                                }
                            }
                            if (list.size() > 0) {
                                if (fetchReach) {
                                    loadMessages(list.get(0).getMessageId(), list.get(0).getTimestamp());
                                } else if (filterList.size() > 0) {
                                    list.removeAll(filterList);
                                }
                            }

                            // Setting the adapter again after setMessages makes the RecyclerView
                            // rebind every row. scrollToBottom(false) then jumps to the newest
                            // item regardless of the previous scroll position.
                            adapter.setMessages(list);
                            chatRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            scrollToBottom(false);
                        }

                    }
                }
            });
        }
    }

    /**
     * ===========================================================
     * 接收底部bar发来的通知
     * <p>
     * ===========================================================
     */
    //文本内容发送通知
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(InputBottomBarTextEvent textEvent) {
        // Ignores events from other fragments' bars, events before binding, and empty text.
        if (conversation != null && textEvent.tag.equals(conversationTag) && !TextUtils.isEmpty(textEvent.sendContent)) {
            AVIMTextMessage msg = new AVIMTextMessage();
            msg.setText(textEvent.sendContent);
            // The attrs carry the sender's avatar and nickname, which the long-press handler and
            // the group summaries read back. The vr and pf values are sent as given.
            Map<String, Object> map = new HashMap<>();
            map.put("avatar", DSApplication.userInfo.getHeadUrl());
            map.put("nickName", DSApplication.userInfo.getNickName());
            map.put("vr", "3.0");
            map.put("pf", "ADR");
            //at中包含了被@的用户列表
            if (textEvent.mList != null && textEvent.mList.size() > 0) {
                // The @ list is serialised to JSON under "at", and the list the event holds is
                // then cleared so that it is not sent again with the next message.
                map.put("at", new Gson().toJson(textEvent.mList));
                textEvent.mList.clear();
            }
            msg.setAttrs(map);
            //先显示到界面
            adapter.addMessage(msg);
            adapter.notifyDataSetChanged();
            scrollToBottom(false);


            // Sending is asynchronous. The message is already shown above, and the callback's
            // notifyDataSetChanged redraws it once the send finishes, whether it succeeded or
            // failed.
            conversation.sendMessage(msg, new AVIMConversationCallback() {//异步发送消息
                @Override
                public void done(AVIMException e) {
                    adapter.notifyDataSetChanged();
                    if (e != null) {
                        LogUtils.logc(" code: "+e.getCode()+" cause: "+e.getCause());
                        // For ERROR_CODE_NOT_MEMBER the toast depends on the chat type: a group
                        // means it was disbanded, a private chat means you are no longer friends.
                        if (e.getCode() == ERROR_CODE_NOT_MEMBER) {
                            if (isGroup) {
                                ToastUtil.show(mActivity.getApplicationContext(), "群已经被解散啦...");

                            } else {
                                ToastUtil.show(mActivity.getApplicationContext(), "你们已经不是好友了哦...");

                            }
                        } else if (e.getCode() == ERROR_CODE_BLACKLISTED) {
                            ToastUtil.show(mActivity.getApplicationContext(), "您已经被拉入黑名单...");

                        }
                    }
                    // Only a successful send updates the summary row.
                    if (e == null) {
                        saveReceivedMessageRecord(msg, conversation);
                    }

                }
            });
        }

    }

    //发送图片消息
    private void sendImageMessage(String imagePath) {
        // Compresses the picked file with ImageCompressor, then decodes only the bounds to get the
        // width and height without loading the pixels. The local path goes into imageInfos because
        // the image click handler looks up a MyImageMessage by its mlocalPath. An IOException from
        // compression aborts the send with nothing shown.
        try {
            //压缩图片
            imagePath = ImageCompressor.create(displayMetrics).compress(imagePath);
            //只解码图片尺寸
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            final MyImageMessage msg = new MyImageMessage(imagePath, options.outWidth, options.outHeight);
            msg.setText("图片");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("avatar", DSApplication.userInfo.getHeadUrl());
            map.put("nickName", DSApplication.userInfo.getNickName());
            map.put("vr", "3.0");
            map.put("pf", "ADR");
            msg.setAttrs(map);

            adapter.addMessage(msg);
            adapter.notifyDataSetChanged();
            scrollToBottom(false);
            imageInfos.add(new ImageInfoBean(imagePath, options.outWidth, options.outHeight));//加入预览图片列表
            conversation.sendMessage(msg, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    adapter.notifyDataSetChanged();
                    if (e != null) {
                        LogUtils.logc(" code: "+e.getCode()+" cause: "+e.getCause());
                        if (e.getCode() == ERROR_CODE_NOT_MEMBER) {
                            if (isGroup) {
                                ToastUtil.show(mActivity.getApplicationContext(), "群已经被解散啦...");

                            } else {
                                ToastUtil.show(mActivity.getApplicationContext(), "你们已经不是好友了哦...");

                            }
                        } else if (e.getCode() == ERROR_CODE_BLACKLISTED) {
                            ToastUtil.show(mActivity.getApplicationContext(), "您已经被拉入黑名单...");

                        }
                    }
                    if (e == null) {
                        saveReceivedMessageRecord(msg, conversation);
                    }

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //发送自定义消息事件处理
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(SendCustomMsgEvent event) {

        //发送收藏内容
        if (event.tag.equals(conversationTag + "start_send_collect")) {
            // Collapses the more-actions panel, stamps the event with the user's nickname, avatar
            // and the current time, and sends the whole event, serialised by Gson, as the raw
            // message content.
            inputBottomBar.hideMoreActionLayout();
            event._lcattrs.nickName = DSApplication.userInfo.getNickName();
            event._lcattrs.avatar = DSApplication.userInfo.getHeadUrl();
            event.create_time = System.currentTimeMillis();
            AVIMMessage msg = new AVIMMessage();
            Gson gson = new Gson();
            String nContent = gson.toJson(event);//将类转化为json
            msg.setContent(nContent);//设置内容
            adapter.addMessage(msg);
            adapter.notifyDataSetChanged();
            scrollToBottom(false);
            conversation.sendMessage(msg, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    adapter.notifyDataSetChanged();
                    if (e != null) {
                        LogUtils.logc(" code: "+e.getCode()+" cause: "+e.getCause());
                        if (e.getCode() == ERROR_CODE_NOT_MEMBER) {
                            if (isGroup) {
                                ToastUtil.show(mActivity.getApplicationContext(), "群已经被解散啦...");

                            } else {
                                ToastUtil.show(mActivity.getApplicationContext(), "你们已经不是好友了哦...");

                            }
                        } else if (e.getCode() == ERROR_CODE_BLACKLISTED) {
                            ToastUtil.show(mActivity.getApplicationContext(), "您已经被拉入黑名单...");

                        }
                    } else {
                        // The summary is built from the event itself, because
                        // saveCustomMessageRecord needs event.ysz_type and event.data.title, which
                        // the raw message holds only inside its JSON text.
                        saveCustomMessageRecord(event, msg, conversation);
                    }

                }
            });
        } else if (event.tag.equals(conversationTag + "click_the_send_collect_item")) {//点击了已发送的收藏条目
            // data.type 0 opens an article and 1 opens a video by content_id. Any other type does
            // nothing.
            if (event.data.type == 0) {
                ArticleNavigator.openArticle(mActivity, event.data.content_id, 5);
            } else if (event.data.type == 1) {
                ArticleNavigator.openVideo(mActivity, event.data.content_id, 5);
            }
        } else if (event.tag.equals(conversationTag + "ChatItemSendStudioHolder_click_studio_item")) {//打开工作室界面
            // Studio and subject items use content_id as the studio id. Subject items also pass
            // their title and subject id.
            StudioHomeActivity.start(mActivity, event.data.content_id);
        } else if (event.tag.equals(conversationTag + "ChatItemSendSubjectHolder_click_subject_item")) {//打开专题聊天界面
            SubjectChatActvity_.intent(this).subjectTitle(event.data.subjectTitle).studioId(event.data.content_id).subjectId(event.data.subjectID).start();
        } else if (event.tag.equals(conversationTag + "ChatItemSendSubjectHolder_click_subject_item_introduce")) {//打开介绍
            SubjectIntroduceActivity_.intent(mActivity).setStudioId(event.data.content_id).setSubjectTitle(event.data.subjectTitle).setSubjectId(event.data.subjectID).start();
        }
    }

    //领取红包记录
    private void saveLuckMoneyObtainRecord(AVIMMessage message) {
        // Writes a summary row with msgType 4 for a claim. In a group, the text depends on who
        // claimed: if the getter equals the host it reports that the user claimed their own
        // packet, else if the getter is the user it names host_nick, and otherwise msgContent is
        // left unset. Private chats get no title or content here. The date falls back to now when
        // the conversation has no last-message time.
        try {
            Dao<MessageBean, String> dao = DBhelper.getHelper().getDao(MessageBean.class);
            JSONObject json = new JSONObject(message.getContent());
            JSONObject dataJson = json.getJSONObject("data");
            long host_uid = dataJson.getLong("host_uid");
            long gerter_uid = dataJson.getLong("getter_uid");
            dataJson.getString("getter_nick_name");
            MessageBean messageBean = new MessageBean();
            messageBean.msgType = 4;
            messageBean.conversationId = conversation.getConversationId();
            messageBean.date = conversation.getLastMessageAt();
            if (messageBean.date == null) {
                messageBean.date = new Date(System.currentTimeMillis());
            }
            // The timestamp is formatted as "yyyy-MM-dd HH:mm" and passed to
            // TimeHelper.friendly_time to produce the time text stored in lastMsgAt.
            messageBean.lastMsgAt = TimeHelper.friendly_time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(message.getTimestamp()));
            if (isGroup) {
                messageBean.isGroup = true;
                messageBean.msgTitle = conversation.getName();//获取会话的名字
                if (gerter_uid == host_uid) {
                    messageBean.msgContent = "你领取了自己的医米红包";
                } else if (gerter_uid == DSApplication.userInfo.uid) {
                    messageBean.msgContent = "你领取了" + dataJson.getString("host_nick") + "的医米红包";
                }
            }
            messageBean.userId = DSApplication.userInfo.uid;
            dao.createOrUpdate(messageBean);
            MessageBeanEvent messageEvent = new MessageBeanEvent();
            messageEvent.tag = "post_received_message_to_MessageFragement";
            // Every save method in this fragment posts this same tag after writing a row, so its
            // subscribers can reload the summaries.
            EventBus.getDefault().post(messageEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //发送红包记录
    private void saveLuckMoneySendRecord(AVIMMessage message) {
        // Writes a msgType 3 row for a sent packet. The "data" object is parsed into
        // LuckMoneyObtainInfoBean only to read the sender's nick name for the group text "name:
        // sent a packet". A JSON or database error is logged and nothing is posted.
        try {
            Dao<MessageBean, String> dao = DBhelper.getHelper().getDao(MessageBean.class);
            JSONObject json = new JSONObject(message.getContent());
            JSONObject dataJson = json.getJSONObject("data");
            Gson gson = new Gson();
            LuckMoneyObtainInfoBean messageBean = gson.fromJson(dataJson.toString(), new TypeToken<LuckMoneyObtainInfoBean>() {
            }.getType());
            MessageBean bean = new MessageBean();
            bean.msgType = 3;
            bean.conversationId = conversation.getConversationId();
            bean.date = conversation.getLastMessageAt();
            if (bean.date == null) {
                bean.date = new Date(System.currentTimeMillis());
            }
            bean.lastMsgAt = TimeHelper.friendly_time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(message.getTimestamp()));
            if (isGroup) {
                bean.isGroup = true;
                bean.msgTitle = conversation.getName();
                bean.msgContent = messageBean.getNick_name() + ":" + "发送了一个医米红包";

            }
            bean.userId = DSApplication.userInfo.uid;

            dao.createOrUpdate(bean);
            MessageBeanEvent messageEvent = new MessageBeanEvent();
            messageEvent.tag = "post_received_message_to_MessageFragement";
            EventBus.getDefault().post(messageEvent);
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //将发送的自定义消息更新到消息列表记录
    private void saveCustomMessageRecord(SendCustomMsgEvent event, AVIMMessage message, AVIMConversation conversation) {
        // Reuses the row for this conversation and user if one exists, otherwise starts a new
        // bean. This keeps one summary per conversation per user. msgType is copied from the
        // event's ysz_type.
        try {
            Dao<MessageBean, String> dao = DBhelper.getHelper().getDao(MessageBean.class);
            MessageBean bean = null;
            if (dao.queryBuilder().where().eq("conversationId", conversation.getConversationId()).and().eq("userId", DSApplication.userInfo.uid).queryForFirst() == null) {
                bean = new MessageBean();
            } else {
                bean = dao.queryBuilder().where().eq("conversationId", conversation.getConversationId()).and().eq("userId", DSApplication.userInfo.uid).queryForFirst();
            }
            bean.msgType = event.ysz_type;
            bean.conversationId = conversation.getConversationId();
            bean.date = conversation.getLastMessageAt();
            if (bean.date == null) {
                bean.date = new Date(System.currentTimeMillis());
            }
            bean.lastMsgAt = TimeHelper.friendly_time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(message.getTimestamp()));
            // The row's isGroup comes from the intent extra, while the branch below tests the
            // field, which the intent-change event may have refreshed.
            bean.isGroup = mActivity.getIntent().getBooleanExtra("is_group", false);
            if (isGroup) {
                // An existing group title is kept. An empty one is replaced by the conversation
                // name, or by the intent's conversation_title when that name is null or empty.
                if (bean.msgTitle.equals("")) {
                    bean.msgTitle = conversation.getName();
                    if (conversation.getName()== null||conversation.getName().equals("")){
                        bean.msgTitle = mActivity.getIntent().getStringExtra("conversation_title");
                    }

                }

                bean.msgContent = event._lcattrs.nickName + ":[链接]" + event.data.title;
            }
            else {
                // Private summaries always take their title and icon from the intent extras.
                bean.msgTitle = mActivity.getIntent().getStringExtra("conversation_title");
                bean.iconUrl = mActivity.getIntent().getStringExtra("conversation_head_url");
                bean.msgContent = "[链接]" + event.data.title;

            }
            bean.userId = DSApplication.userInfo.uid;

            dao.createOrUpdate(bean);
            MessageBeanEvent messageEvent = new MessageBeanEvent();
            messageEvent.tag = "post_received_message_to_MessageFragement";
            EventBus.getDefault().post(messageEvent);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    //发送语音消息通知事件处理
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(InputBottomBarAudioEvent audioEvent) {

        // Fires when the bar finishes a recording with a file path and a duration. An IOException
        // while building the message drops it before anything is shown.
        if (conversation != null && audioEvent.tag.equals(conversationTag)) {
            try {
                MyAudioMessage msg = new MyAudioMessage(audioEvent.localFilePath, audioEvent.duration);
                msg.setText("语音");
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("avatar", DSApplication.userInfo.getHeadUrl());
                map.put("nickName", DSApplication.userInfo.getNickName());
                map.put("vr", "3.0");
                map.put("pf", "ADR");
                msg.setAttrs(map);
                adapter.addMessage(msg);
                adapter.notifyDataSetChanged();
                scrollToBottom(false);
                // The callback captures this final reference so that the clip that was sent is the
                // one saved.
                final MyAudioMessage finalMsg = msg;
                conversation.sendMessage(msg, new AVIMConversationCallback() {
                    @Override
                    public void done(AVIMException e) {
                        adapter.notifyDataSetChanged();
                        if (e != null) {
                            LogUtils.logc(" code: "+e.getCode()+" cause: "+e.getCause());
                            if (e.getCode() == ERROR_CODE_NOT_MEMBER) {
                                if (isGroup) {
                                    ToastUtil.show(mActivity.getApplicationContext(), "群已经被解散啦...");

                                } else {
                                    ToastUtil.show(mActivity.getApplicationContext(), "你们已经不是好友了哦...");
                                }
                            } else if (e.getCode() == ERROR_CODE_BLACKLISTED) {
                                ToastUtil.show(mActivity.getApplicationContext(), "您已经被拉入黑名单...");

                            }
                        }
                        if (e == null) {
                            saveReceivedMessageRecord(finalMsg, conversation);
                        }

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //发出红包后将红包消息显示到界面
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ChatItemEvent msgEvent) {
        // Only the chat that opened the red packet screen shows it, and only once a conversation
        // is bound. Action 10 collapses the "more" panel. The event is then shown locally as a
        // message from the current user and saved as a sent-packet record; nothing is sent here.
        if (conversation == null || !conversationTag.equals(msgEvent.tag)) {
            return;
        }
        if (msgEvent.eventAction == 10 && inputBottomBar != null) {
            inputBottomBar.hideMoreActionLayout();
        }
        AVIMMessage message = new AVIMMessage();
        message.setTimestamp(System.currentTimeMillis());
        message.setFrom(String.valueOf(DSApplication.userInfo.uid));
        message.setContent(msgEvent.buildContent());
        adapter.addMessage(message);
        adapter.notifyDataSetChanged();
        scrollToBottom(false);
        // saveLuckMoneySendRecord parses the "data" object of this content. If buildContent
        // produces none, only a JSONException is logged and the message stays shown.
        saveLuckMoneySendRecord(message);
    }

    //底部输入栏的操作事件
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(InputBottomBarEvent barEvent) {
        if (conversation == null || !barEvent.tag.equals(conversationTag)) {
            return;
        }
        // Actions: 0 opens the gallery, 1 the camera, 11 voice recording, 5 a tip for a failed
        // recording, 6 scrolls after the more panel opens, 7 opens the @ picker in groups, 8 the
        // favourites, and 9 the send-red-packet screen. Other actions are ignored.
        switch (barEvent.eventAction) {
            case 0:
                //打开相册  图片选择
                pickImageFromGallery();
                break;
            case 1:
                //需要相机的权限
                takePhoto();
                break;
            case 11:
                // 需要录音的权限
                startVoiceRecord();

                break;
            case 5:
                showRecordPermissionTip();
                break;
            case 6:
                // 更多布局显示后滚动到底部
                scrollToBottom(false);
                break;
            case 7:
                // 只有群的时候才能@
                if (isGroup && inputBottomBar != null) {
                    inputBottomBar.hideSoftKkeyboard();
                    // The chosen member comes back through onActivityResult as
                    // REQUEST_SELECT_FRIEND.
                    Intent i = new Intent(mActivity, AtFriendListActivity_.class);  // 选择要@的群成员
                    i.putExtra("group_id", groupId);
                    i.putExtra("conversation_id", conversationId);
                    startActivityForResult(i, REQUEST_SELECT_FRIEND);
                }
                break;
            case 8:
                //打开收藏列表选择要发送的条目
                Intent intent = new Intent(mActivity, FavoriteActivity_.class);
                // The favourites screen receives conversationTag under EXTRAS_FIX_TAG and is
                // started from the activity with no result expected.
                intent.putExtra(EXTRAS_FIX_TAG, conversationTag);
                intent.putExtra("is_from_chat", true);
                mActivity.startActivity(intent);
                break;
            case 9:
                //打开发红包界面
                Intent luckMoneyIntent = new Intent(mActivity, SendLuckMoneyActivity_.class);
                luckMoneyIntent.putExtra("group_id", groupId);
                luckMoneyIntent.putExtra(EXTRAS_FIX_TAG, conversationTag);
                luckMoneyIntent.putExtra("conversation_id", conversationId);
                startActivity(luckMoneyIntent);
                break;
        }
    }

    /**
     * Updates the summary row after a typed message is sent or resent. Nothing is written when the
     * conversation id equals userInfo.cvsid; when userInfo or its cvsid is null, the check passes
     * and the row is written. The row for this conversation and user is reused when present.
     */
    private void saveReceivedMessageRecord(AVIMTypedMessage msg, AVIMConversation conversation) {
        if (DSApplication.userInfo == null || DSApplication.userInfo.cvsid == null || !conversation.getConversationId().equals(DSApplication.userInfo.cvsid)) {
            try {
                MessageBean bean = null;
                if (messageDao.queryBuilder().where().eq("conversationId", conversation.getConversationId()).and().eq("userId", DSApplication.userInfo.uid).queryForFirst() == null) {
                    bean = new MessageBean();
                } else {
                    bean = messageDao.queryBuilder().where().eq("conversationId", conversation.getConversationId()).and().eq("userId", DSApplication.userInfo.uid).queryForFirst();
                }
                // msgType is the typed-message type. The casts below treat -1 as text, -2 as image
                // and -3 as audio; -4 to -6 leave the content empty, and any other type is shown
                // as unknown.
                bean.msgType = msg.getMessageType();
                bean.conversationId = conversation.getConversationId();
                bean.date = conversation.getLastMessageAt();
                if (bean.date == null) {
                    bean.date = new Date(System.currentTimeMillis());
                }
                bean.lastMsgAt = TimeHelper.friendly_time(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(msg.getTimestamp()));
                bean.isGroup = mActivity.getIntent().getBooleanExtra("is_group", false);
                if (isGroup) {
                    if (bean.msgTitle.equals("")) {
                        bean.msgTitle = conversation.getName();
                        if (conversation.getName()== null||conversation.getName().equals("")){
                            bean.msgTitle = mActivity.getIntent().getStringExtra("conversation_title");
                        }

                    }

                    String content = "";
                    switch (bean.msgType) {
                        case -1:
                            // Group summaries put the sender's nickname from the message attrs in
                            // front, e.g. "nick:hello" for a text message.
                            content = ((AVIMTextMessage) msg).getAttrs().get("nickName") + ":" + ((AVIMTextMessage) msg).getText();
                            break;
                        case -2:
                            content = ((AVIMImageMessage) msg).getAttrs().get("nickName") + ":" + "[图片]";
                            break;
                        case -3:
                            content = ((AVIMAudioMessage) msg).getAttrs().get("nickName") + ":" + "[语音]";
                            break;
                        case -6:
                        case -5:
                        case -4:
                            break;
                        default:
                            content = "未知";
                            break;

                    }
                    bean.msgContent = content;

                } else {
                    // getFrom is parsed as an int to fill fromUid, and the private summary then
                    // takes its title and icon from the intent extras.
                    bean.fromUid = Integer.parseInt(msg.getFrom());
                    String content = "";
                    switch (bean.msgType) {
                        case -1:
                            content = ((AVIMTextMessage) msg).getText();
                            break;
                        case -2:
                            content = "[图片]";
                            break;
                        case -3:
                            content = "[语音]";
                            break;
                        case -6:
                        case -5:
                        case -4:
                            break;
                        default:
                            content = "未知";
                            break;

                    }
                    bean.msgContent = content;
                    bean.msgTitle = mActivity.getIntent().getStringExtra("conversation_title");
                    bean.iconUrl = mActivity.getIntent().getStringExtra("conversation_head_url");
                }
                bean.userId = DSApplication.userInfo.uid;

                messageDao.createOrUpdate(bean);
                MessageBeanEvent messageEvent = new MessageBeanEvent();
                messageEvent.tag = "post_received_message_to_MessageFragement";
                EventBus.getDefault().post(messageEvent);
            } catch (SQLException e) {
                e.printStackTrace();
            }


        }


    }


    /**
     * ===========================列表 监听事件====================================
     * 点击头像进入主页  长按头像填入昵称
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent clickEvent) {
        // These list events are matched by tag only, not by conversationTag. A tap on an avatar
        // opens that sender's home page, with the uid read from the message's from field as a
        // Long.
        if (clickEvent.tag.equals("click_the_contact_icon")) {
            //跳转到对应用户的主页
            contactUid = adapter.getMessage(clickEvent.position).getFrom();
            Intent intent = new Intent(mActivity, HomePageActivity_.class);
            intent.putExtra("uid", Long.valueOf(contactUid));
            mActivity.startActivity(intent);
        } else if (clickEvent.tag.equals("click_long_the_contact_icon") ) {
            //群聊时@该用户  私聊时将昵称填入输入框
            AVIMMessage msg = adapter.getMessage(clickEvent.position);
            // A long press looks up the sender's nickname. Typed messages keep it in attrs. Plain
            // JSON messages keep it under data._lcattrs for ysz_type 3 and under a top-level
            // _lcattrs for ysz_type 5; other types leave an empty map. A missing or empty name
            // becomes the placeholder text.
            Map<String, Object> attrs = null;
            if (msg instanceof AVIMTextMessage) {
                AVIMTextMessage textMessage = (AVIMTextMessage) msg;
                attrs = textMessage.getAttrs();
            } else if (msg instanceof AVIMImageMessage) {
                AVIMImageMessage imageMessage = (AVIMImageMessage) msg;
                attrs = imageMessage.getAttrs();
            } else if (msg instanceof AVIMAudioMessage) {
                AVIMAudioMessage audioMessage = (AVIMAudioMessage) msg;
                attrs = audioMessage.getAttrs();
            } else if (msg instanceof AVIMMessage) {
                try {
                    JSONObject content = new JSONObject(msg.getContent());
                    int type = content.getInt("ysz_type");
                    attrs = new HashMap<String, Object>();
                    if (type == 3) {
                        attrs.put("nickName", content.getJSONObject("data").getJSONObject("_lcattrs").getString("nickName"));
                        attrs.put("avatar", content.getJSONObject("data").getJSONObject("_lcattrs").getString("avatar"));
                    } else if (type == 5) {
                        attrs.put("nickName", content.getJSONObject("_lcattrs").getString("nickName"));
                        attrs.put("avatar", content.getJSONObject("_lcattrs").getString("avatar"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            String nickName = "未填写";
            if (attrs != null) {
                nickName = (String) attrs.get("nickName");
                if (TextUtils.isEmpty(nickName)) {
                    nickName = "未填写";
                }
            }
            // In a group, the uid is parsed from the sender id. A non-numeric id leaves it at 0
            // and no @ is inserted. Private chats only put the nickname into the input box.
            if (isGroup) {
                long uid = 0;
                try {
                    uid = Long.parseLong(msg.getFrom());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


                if (uid != 0 && inputBottomBar != null) {
                    inputBottomBar.setAtFriendStr(new AtFriendBean(uid, nickName), true);
                }
            } else {
                inputBottomBar.setEditContent(nickName);
            }

        }


    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent netEvent) {
        // Handles the reply to unpackLuckMoney. The listed negative results read obtain_ym from
        // rsps[0].body and show the dialog, results 1 and 3 show the server's failure text, 10 and
        // 20 show network and server toasts, and 0 is a successful claim. Any other result does
        // nothing.
        int obtain_ym = 0;
        if (netEvent.tag.equals(UNPACK_LUCK_MONEY_TAG + conversationTag)) {
            switch (netEvent.result) {
                case -42028:
                case -42025:
                case -42023:
                case -42022:
                case -42021:
                    try {
                        obtain_ym = netEvent.getObj().getJSONArray("rsps").getJSONObject(0).getJSONObject("body").getInt("obtain_ym");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showLuckMoneyInfo(netEvent.result, obtain_ym);
                    break;

                case 1:
                case 3:
                    ToastUtil.showWithFlag(mActivity, netEvent.failedMsg, false);
                    break;
                case 10:
                    ToastUtil.showLong(mActivity, "请检查网络");
                    break;
                case 20:
                    ToastUtil.showLong(mActivity, "服务器正在开小差，请稍后再试...");
                    break;
                case 0:
                    // On success, the amount is added to the user's points and saved, and a
                    // ysz_type 4 notice is built locally. The host is the user if the packet was
                    // theirs, otherwise the clicked packet's sender, and the getter is the user.
                    // The notice is shown and saved. The dialog is shown even if a JSON or
                    // database step fails, with whatever obtain_ym had been read by then, or 0.
                    try {
                        obtain_ym = netEvent.getObj().getInt("obtain_ym");
                        Dao<UserInfo, Integer> dao = DBhelper.getHelper().getDao(UserInfo.class);
                        DSApplication.userInfo.points = DSApplication.userInfo.points + obtain_ym;
                        dao.update(DSApplication.userInfo);
                        AVIMMessage message = new AVIMMessage();
                        message.setTimestamp(System.currentTimeMillis());
                        message.setFrom(String.valueOf(DSApplication.userInfo.uid));
                        JSONObject dataJson = new JSONObject();
                        if (luckMoneySentByMe) {
                            dataJson.put("host_uid", DSApplication.userInfo.uid);
                            dataJson.put("host_nick", DSApplication.userInfo.nickName);
                        } else {
                            dataJson.put("host_uid", luckMoneyInfo.getUid());
                            dataJson.put("host_nick", luckMoneyInfo.getNick_name());
                        }
                        dataJson.put("getter_uid", DSApplication.userInfo.uid);
                        dataJson.put("getter_nick_name", DSApplication.userInfo.nickName);
                        dataJson.put("getter_head_url", DSApplication.userInfo.headUrl);
                        dataJson.put("deliver_end", netEvent.getObj().getInt("deliver_end"));
                        JSONObject contentJson = new JSONObject();
                        contentJson.put("data", dataJson);
                        contentJson.put("ysz_type", 4);
                        message.setContent(contentJson.toString());
                        adapter.addMessage(message);
                        adapter.notifyDataSetChanged();
                        // Passing true scrolls only if the list was already at the bottom.
                        scrollToBottom(true);
                        saveLuckMoneyObtainRecord(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    showLuckMoneyInfo(netEvent.result, obtain_ym);
                    break;
            }

        }
    }

    /**
     * Fills the dialog from luckMoneyInfo, so the click handler must have set it first. A positive
     * amount shows the amount, with the "already claimed" title for -42028 and "congratulations"
     * otherwise. A zero amount shows the empty image and a title chosen by the result. Example:
     * result 0 with 5 shows "5医米"; result -42021 with 0 shows the "all claimed" title.
     */
    public void showLuckMoneyInfo(int result, int obtain_ym) {
        if (luckMoneyDialogNeedsCreate) {
            createLuckMoneyDialog();
        }
        anchorAvatarView.setImageURI(Uri.parse(luckMoneyInfo.getHead_url()));
        luckMoneyNicknameText.setText(luckMoneyInfo.getNick_name());
        // The pin icon is shown only for packet_type 0.
        luckMoneyPinView.setVisibility(luckMoneyInfo.getPacket_type() == 0 ? View.VISIBLE : View.GONE);
        luckMoneyMessageText.setText(luckMoneyInfo.getMessage());
        if (obtain_ym > 0) {
            if (result == -42028) {
                luckMoneyTitleView.setText("你已领过红包！");
            } else {
                luckMoneyTitleView.setText("恭喜获得");
            }

            luckMoneyNoneView.setVisibility(View.INVISIBLE);
            luckMoneyObtainText.setVisibility(View.VISIBLE);
            luckMoneyObtainText.setText(obtain_ym + "医米");
        } else {
            luckMoneyNoneView.setVisibility(View.VISIBLE);
            luckMoneyObtainText.setVisibility(View.INVISIBLE);
            switch (result) {
                case -42025:
                case -42022:
                    luckMoneyTitleView.setText("红包不存在");
                    break;
                case -42023:
                    luckMoneyTitleView.setText("来晚一步,红包已经过期了");
                    break;
                case -42021:
                    luckMoneyTitleView.setText("来晚一步,红包被领完了");
                    break;
            }

        }
        luckMoneyDialog.show();
    }

    //创建红包信息dialog
    private void createLuckMoneyDialog() {
        // Inflates the dialog once and caches its views in fields. Tapping anywhere on its content
        // dismisses it, and the detail link dismisses it and opens the detail screen with the
        // current luckMoneyInfo.
        luckMoneyDialog = new Dialog(mActivity, R.style.darkDialog);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dlg_luck_money_info, null);
        luckMoneyDialog.setContentView(view);
        anchorAvatarView = (SimpleDraweeView) view.findViewById(R.id.sdv_anchor);
        luckMoneyNoneView = (SimpleDraweeView) view.findViewById(R.id.sdv_luck_money_none);
        luckMoneyTitleView = (DSTextView) view.findViewById(R.id.tv_luck_money_title);
        luckMoneyObtainText = (DSTextView) view.findViewById(R.id.tv_luck_money_obtain);
        luckMoneyNicknameText = (DSTextView) view.findViewById(R.id.tv_luck_money_nickname);
        luckMoneyMessageText = (DSTextView) view.findViewById(R.id.tv_luck_money_msg);
        luckMoneyPinView = (SimpleDraweeView) view.findViewById(R.id.sdv_luck_money_pin_icon);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (luckMoneyDialog.isShowing()) {
                    luckMoneyDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_luck_money_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (luckMoneyDialog.isShowing()) {
                    luckMoneyDialog.dismiss();
                    LuckMoneyDetailActivity_.intent(mActivity).withInfo(luckMoneyInfo).start();

                }
            }
        });

        luckMoneyDialog.setCanceledOnTouchOutside(true);
        luckMoneyDialogNeedsCreate = false;
    }

    //长按复制文本
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final ChatItemTextLongClickedEvent longClickedEvent) {
        // Reuses the shared list-dialog layout, relabelling its tv_delete entry as a copy action
        // that writes the text to the clipboard.
        if (longClickedEvent.tag.equals(conversationTag)) {
            final String txt = longClickedEvent.msg.getText();//获取到文本内容
            final MaterialDialog dialog = new MaterialDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_chat_list, null);
            DSTextView tvDelete = (DSTextView) view.findViewById(R.id.tv_delete);
            tvDelete.setText("复制文本");
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clipboardManager.setText(txt);
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    //点击图片消息预览大图
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ChatItemImageClickedEvent imageClickedEvent) {
        // The user's own images are looked up by local path, because sendImageMessage stored that
        // path in imageInfos. Other images are looked up by file URL.
        if (imageClickedEvent.tag.equals(conversationTag)) {
            String path;
            if (imageClickedEvent.msg instanceof MyImageMessage) {
                path = ((MyImageMessage) imageClickedEvent.msg).mlocalPath;
            } else {
                path = imageClickedEvent.msg.getFileUrl();
            }
            // indexOf gives -1 when no entry matches, and that value is still passed to the viewer
            // as currentPosition.
            int currentPosition = imageInfos.indexOf(new ImageInfoBean(path));
            Intent intent = new Intent(mActivity, PhotoViewActivity_.class);
            intent.putExtra("photoPath", imageInfos);
            intent.putExtra("currentPosition", currentPosition);
            intent.putExtra("is_right_btn_show", true);
            intent.putExtra("start_from", 2);
            startActivity(intent);
        }
    }

    //点击语音消息
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ChatItemAudioClickedEvent audioClickedEvent) {
        // Resets playingUnread and refreshes the previous row if a different clip was clicked. For
        // incoming clips, it checks the unread table by file URL. If the clip is unread, the queue
        // becomes every unread row of that conversation with an id at or above it, e.g. ids 7, 8
        // and 9 when 7 is clicked. Then playAudio plays the clip, or stops it if it is already
        // playing.
        if (audioClickedEvent.tag.equals(conversationTag)) {
            AVIMAudioMessage audioMessage = audioClickedEvent.msg;
            playingUnread = false; // 初始化为播放已读

            //刷新之前播放的item
            if (playingPosition != -1 && audioClickedEvent.pos != playingPosition) {
                adapter.notifyItemChanged(playingPosition);
            }
            // 不是自己发的语音时查询是否未读
            if (!audioClickedEvent.isMe) {
                try {
                    //查询出该条及之后的未读语音用于连续播放
                    AudioMessageBean message = audioMessageDao.queryBuilder().where().eq("audioUrl", audioMessage.getFileUrl()).queryForFirst();
                    if (message != null && message.unRead) {
                        playingUnread=true;
                        unreadAudioMessages = audioMessageDao.queryBuilder().where().eq("conversationId", message.conversationId).and().eq("unRead", true).and().ge("id", message.id).query();

                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            playingPosition = audioClickedEvent.pos;
            //播放语音
            playAudio(getPlayPath(audioMessage), playingUnread, audioMessage.getFileUrl());
        }
    }

    //点击红包
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ChatItemLuckMoneyClickedEvent luckMoneyClickedEvent) {
        // This event has no tag check, so only the fragment that is currently visible in the pager
        // responds.
        if (!userVisible) {
            return;
        }
        try {
            JSONObject luckMoneyJson = new JSONObject(luckMoneyClickedEvent.message.getContent());
            JSONObject dataJson = luckMoneyJson.getJSONObject("data");
            Gson gson = new Gson();
            LuckMoneyObtainInfoBean info = gson.fromJson(dataJson.toString(), new TypeToken<LuckMoneyObtainInfoBean>() {
            }.getType());
            luckMoneyInfo = info;
            // Remembered for the success branch, which uses it to decide who the host of the claim
            // notice is.
            luckMoneySentByMe = luckMoneyClickedEvent.isMe;
            unpackLuckMoney(luckMoneyInfo.getPacket_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an EncryptedCommand "user_op_stat"/"unpack_red_packet" whose body holds the packet
     * id, groupId and conversationId, and fetches it with a progress dialog. The result returns as
     * a BaseNetEvent carrying this fragment's unpack tag.
     */
    private void unpackLuckMoney(final int packet_id) {
        LogUtils.logc("拆红包" + packet_id);
        EncryptedCommand command = new EncryptedCommand("user_op_stat", "unpack_red_packet") {
            @Override
            public Object buildBody() {
                JSONObject dataJson = new JSONObject();
                try {
                    dataJson.put("packet_id", packet_id);
                    dataJson.put("group_id", groupId);
                    dataJson.put("conversation_id", conversationId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return dataJson;
            }
        };
        HttpHelper httpHelper = new HttpHelper(command, mActivity, UNPACK_LUCK_MONEY_TAG + conversationTag, DSUrl.SERVER_URL_OTHER);

        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();
    }

    //===============语音item相关===================


    /**
     * 播放出错时候的操作
     **/
    @Override
    public void onPlayError() {
        // A playback error clears the adapter's playing state and empties the unread queue, so
        // auto-play does not continue after a failure.
        showToast("请检查您的网络状态~");
        adapter.stopPlaying();
        adapter.notifyDataSetChanged();  // 重置清零, UI更新
        playingUnread = false;
        unreadAudioMessages.clear();
    }

    /**
     * 音频播放结束后续操作   未读语音自动连续播放
     */
    @Override
    public void onPlayComplete() {
        // The finished clip is removed from the head of the queue. The next clip gets its path
        // from DownloadManager.downloadAudioFile, is located in the adapter starting from the old
        // position, and is played as unread, which also deletes its unread row. When the queue is
        // empty, chaining stops.
        adapter.stopPlaying();
        adapter.notifyItemChanged(playingPosition);
        if (playingUnread) {//连续播放未读语音
            unreadAudioMessages.remove(0);//移除刚播放完的一条
            if (unreadAudioMessages.size() > 0) {
                AudioMessageBean bean = unreadAudioMessages.get(0);//获取第一个
                String fileUrl = bean.audioUrl;

                String localPath = DownloadManager.downloadAudioFile(bean.audioUrl);
                if (localPath.equals(fileUrl)) {
                    localPath = fileUrl;
                }
                this.playingPosition = adapter.findAudioMessageIndex(bean.audioUrl, playingPosition);
                playAudio(localPath, true, fileUrl);//播放下一条
            } else {
                playingUnread = false;
            }
        }
    }

    /**
     * 播放语音
     * <p>
     * 再次点击正在播放的语音则停止
     */
    public void playAudio(String localPath, boolean isUnRead, String fileUrl) {
        //正在播放  且  播放路径和点击路径一致
        if (AudioPlayerManger.getInstance().isPlaying() && AudioPlayerManger.getInstance().getAudioPath().equals(localPath)) {
            // A second tap on the clip that is playing stops it. The comparison is by local path,
            // so getPlayPath has to give the same path for the same clip each time.
            AudioPlayerManger.getInstance().stop();//停止播放
            adapter.resetPlaying();//重置播放状态
            LogUtils.logc("暂停: " + localPath);
        } else {  // 关闭当前语音、播放选择语音
            LogUtils.logc("播放: " + localPath);
            adapter.setPlayingPosition(playingPosition);//设置新播放的位置
            // Playing an unread clip deletes its row from the unread table by file URL, so it
            // counts as read from then on.
            if (isUnRead) {
                //已播放的未读语音从记录中删除
                try {
                    DeleteBuilder<AudioMessageBean, Integer> builder = audioMessageDao.deleteBuilder();
                    builder.where().eq("audioUrl", fileUrl);
                    builder.delete();
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
            AudioPlayerManger.getInstance().playAudio(localPath, this);
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // A music-stream volume below 2 prompts the user to raise the volume, and playback
            // still starts.
            int mid = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mid < 2) {
                showToast("请调大手机音量后再播放");
            }

        }


        // The row is refreshed in both branches so that its playing indicator matches the new
        // state.
        adapter.notifyItemChanged(playingPosition);

    }

    /**
     * 获取播放路径
     */
    public String getPlayPath(AVIMAudioMessage audioMessage) {
        // For the user's own clips, once the upload has a file URL, the recording is renamed into
        // the audio folder as MD5(url).amr and that path is used. If that file already exists it
        // is used directly, and a failed rename keeps the original path. Incoming clips use the
        // path that DownloadManager.downloadAudioFile returns for the URL.
        boolean isSelf = audioMessage instanceof MyAudioMessage;
        String localPath = null;
        if (isSelf) {
            localPath = ((MyAudioMessage) audioMessage).mlocalPath;
            if (!TextUtils.isEmpty(audioMessage.getFileUrl())) {
                String audioDir = FileUtil.getAudioSaveFile();
                File saveAudioPath = new File(audioDir, StringUtil.getMD5Str(audioMessage.getFileUrl()) + ".amr");
                if (!saveAudioPath.exists()) {
                    if (new File(localPath).renameTo(saveAudioPath)) {
                        localPath = saveAudioPath.getAbsolutePath();
                    }
                } else {
                    localPath = saveAudioPath.getAbsolutePath();
                }
            }
        } else {
            String fileUrl = audioMessage.getFileUrl();
            localPath = DownloadManager.downloadAudioFile(fileUrl);
            if (localPath.equals(audioMessage.getFileUrl())) {
                localPath = fileUrl;
            }
        }
        return localPath;
    }

    //打开图库
    private void pickImageFromGallery() {
        // The picked image comes back through onActivityResult as REQUEST_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//图库图片选择intent
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Tied to RECORD_AUDIO through PermissionsDispatcher. On denial, onRecordAudioDenied shows a
     * toast instead.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startVoiceRecord() {
        inputBottomBar.changeToVoiceView();
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void onRecordAudioDenied() {
        showToast("发送语音需要开启录音权限,请前往权限管理中勾选!");
    }

    /**
     * 调用相机拍照获取图片
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void takePhoto() {

        // A null save file is reported as a missing memory card. The camera is started only when
        // some activity can handle the capture intent.
        String cameraSaveFile = FileUtil.getCameraSaveFile();
        if (cameraSaveFile != null) {
            cameraImagePath = cameraSaveFile;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//相机打开的intent
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraImagePath)));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null)
                startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        } else {
            showToast("内存卡不存在");
        }
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    protected void onCameraDenied() {
        showToast("相机权限被拒绝,请前往设置中心打开权限");
    }

    /**
     * 录音权限提示
     */
    private void showRecordPermissionTip() {
        // A new dialog is created on each call and kept in bottomDialog so that its OK button can
        // dismiss it.
        bottomDialog = new MaterialDialog(mActivity);
        bottomDialog.setTitle("开启录音权限");
        bottomDialog.setMessage("检测到录音失败, 请尝试按以下路径开启录音权限:\n 安全中心(手机管家)→权限管理→应用权限管理→医生站→录音→允许");


        bottomDialog.setPositiveButton("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setCancelable(true);
        bottomDialog.show();
    }

    /**
     * =====================接受自定义消息==========================
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CustomMessageEvent customMessageEvent) {
        // Filters pushed JSON messages for this conversation. A ysz_type 4 notice is shown only
        // when the user is the host and not the getter, since the getter's own notice is added by
        // the unpack success branch. A ysz_type 3 packet whose data uid is the user is skipped,
        // since the ChatItemEvent handler adds the user's own packets. Parse errors fall through,
        // and the message is shown.
        if (conversation != null && conversation.getConversationId().equals(customMessageEvent.conversation.getConversationId())) {
            LogUtils.logc("推送自定义消息过来了");
            try {
                JSONObject contentJson = new JSONObject(customMessageEvent.message.getContent());//消息内容
                if (contentJson.getInt("ysz_type") == 4) {

                    long host_uid = contentJson.getJSONObject("data").getLong("host_uid");
                    long getter_uid = contentJson.getJSONObject("data").getLong("getter_uid");
                    if (DSApplication.userInfo.uid != host_uid || DSApplication.userInfo.uid == getter_uid) {
                        return;
                    }

                } else if (contentJson.getInt("ysz_type") == 3) {
                    if (contentJson.getJSONObject("data").getLong("uid") == DSApplication.userInfo.uid) { //我发的红包
                        return;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter.addMessage(customMessageEvent.message);
            adapter.notifyDataSetChanged();
            scrollToBottom(true);


        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ReceivedMsgEvent event) {
        // Shows the conversation's last message rather than a message taken from the event. Images
        // are appended to imageInfos for the viewer, and audio files are requested through
        // downloadAudioFile before any click.
        if (conversation != null && event != null && conversation.getConversationId().equals(event.conversation.getConversationId())) {
            LogUtils.logc("推送消息过来了");
            AVIMTypedMessage pushMessage = event.conversation.getLastMessage();
            adapter.addMessage(pushMessage);
            adapter.notifyDataSetChanged();
            scrollToBottom(true);

            if (pushMessage instanceof AVIMImageMessage) {
                AVIMImageMessage image = (AVIMImageMessage) pushMessage;
                imageInfos.add(new ImageInfoBean(image.getFileUrl(), image.getWidth(), image.getHeight()));
            } else if (pushMessage instanceof AVIMAudioMessage) {//预先下载语音文件
                final AVIMAudioMessage audio = (AVIMAudioMessage) pushMessage;
                DownloadManager.downloadAudioFile(audio.getFileUrl());
            }

        }
    }

    /**
     * 监控消息的重新发送
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ImTypeMessageResendEvent resendEvent) {
        // Resends only messages whose status is failed and that belong to this conversation. The
        // same toasts as a first send apply, and a successful resend updates the summary row, for
        // which the message is cast to AVIMTypedMessage.
        if (this.conversation != null && resendEvent != null && AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed == resendEvent.message.getMessageStatus() && conversation.getConversationId().equals(resendEvent.message.getConversationId())) {
            //设置消息重新发送
            conversation.sendMessage(resendEvent.message, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    adapter.notifyDataSetChanged();
                    if (e != null) {
                        LogUtils.logc(" code: "+e.getCode()+" cause: "+e.getCause());
                        if (e.getCode() == ERROR_CODE_NOT_MEMBER) {
                            if (isGroup) {
                                ToastUtil.show(mActivity.getApplicationContext(), "群已经被解散啦...");

                            } else {
                                ToastUtil.show(mActivity.getApplicationContext(), "你们已经不是好友了哦...");
                            }
                        } else if (e.getCode() == ERROR_CODE_BLACKLISTED) {
                            ToastUtil.show(mActivity.getApplicationContext(), "您已经被拉入黑名单...");

                        }
                    }
                    if (e==null){
                        saveReceivedMessageRecord((AVIMTypedMessage) resendEvent.message, conversation);
                    }

                }
            });
            // Redraws at once, before the send callback runs, and again when the callback
            // completes.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * =============列表滚动处理=====
     * 收到消息时只有列表已停在底部才滚动到底部  其余情况直接滚动到底部
     */

    private void scrollToBottom(boolean ifMsgReceIve) {
        // For a received message, it scrolls only if the list was showing the previous last row.
        // The adapter already holds the new message, so with 10 messages the old last row is index
        // 8 = 10 - 2. If findLastVisibleItemPosition returns 8, the list jumps to index 9; if the
        // user had scrolled up to 5, it stays. Calls with false always scroll.
        boolean readyScroll = false;
        if (ifMsgReceIve) {
            int last = layoutManager.findLastVisibleItemPosition();

            int totalItemCount = adapter.getMessages().size();

            LogUtils.logc("lastPos/size" + last + "/" + totalItemCount);
            if (last == totalItemCount - 2) {
                readyScroll = true;
            }
        }


        if (readyScroll || !ifMsgReceIve) {


            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
        }
    }

    /**
     * Activity的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Cancelled or failed results are ignored for every request code.
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                // 从gallery选择照片会进来
                if (result == null) {
                    showToast("return intent is null");
                } else {
                    // UriFileUtil turns the gallery content URI into a file path that
                    // sendImageMessage can compress.
                    Uri imageUri = result.getData();//从相册获取到图片的uri
                    String imagePath = UriFileUtil.create(mActivity.getApplicationContext()).getFilePath(imageUri);//根据uri获取图片路径
                    inputBottomBar.hideMoreActionLayout();//发送图片消息的时候 收起底部的bar
                    sendImageMessage(imagePath);//发送图片消息  压缩在里面生效
                }
                break;
            case REQUEST_CAPTURE_IMAGE:
                // 从camara选择照片会进来
                inputBottomBar.hideMoreActionLayout();//发送图片消息的时候 收起底部的bar
                // The camera wrote to cameraImagePath through EXTRA_OUTPUT, so the returned intent
                // is not read here.
                sendImageMessage(cameraImagePath);//发送图片消息 cameraImagePath

                break;
            case REQUEST_SELECT_FRIEND:
                if (result != null) {
                    // The picker returns the chosen member under "atFirendInfo". This path passes
                    // false as the second argument, while the long-press path passes true.
                    AtFriendBean selectedFriend = (AtFriendBean) result.getSerializableExtra("atFirendInfo");
                    inputBottomBar.setAtFriendStr(selectedFriend, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Marks the conversation active again and lets the shared player resume.
        if (conversation != null)
            ConversationStateTracker.markActive(conversation.getConversationId());
        AudioPlayerManger.getInstance().onResume();
    }

    /**
     * 离开界面时取消会话活动状态  并停止录音和播放
     */
    @Override
    public void onPause() {
        // Marking the conversation inactive, cancelling any recording and releasing the player
        // happen on every pause, so audio stops off screen. The playing row is reset so it does
        // not show as playing on return.
        super.onPause();

        if (conversation != null)
            ConversationStateTracker.markInactive(conversation.getConversationId());
        if (inputBottomBar != null)
            inputBottomBar.cancelRecording();//取消录音

        adapter.resetPlaying();//重置不播放
        adapter.notifyItemChanged(playingPosition);//声音播放的item需要变化  不播放

        //释放播放器
        AudioPlayerManger.getInstance().release();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus first so that no handler runs on a destroyed fragment. It then
        // releases the player, the recorder's state listener and the bar, and dismisses an open
        // red-packet dialog so its window is not left attached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AudioPlayerManger.getInstance().release();
        AudioRecorderManager.newInstance().removeAudioStateListener();
        if (inputBottomBar != null) {
            inputBottomBar.release();
        }

        if (luckMoneyDialog != null && luckMoneyDialog.isShowing()) {
            luckMoneyDialog.dismiss();
        }

        super.onDestroy();
    }


    /**
     * Back-press helper. The first press collapses open panels and returns false. The next closes
     * the keyboard and returns false. Only when neither is showing does it return true.
     */
    public boolean canClose() {
        boolean result = true;
        if (inputBottomBar != null) {
            if (inputBottomBar.isLlMoreActionShow || inputBottomBar.isEmiojViewShow) {
                inputBottomBar.hideMoreActionLayout();
                inputBottomBar.hideEmojiView();
                result = false;

            } else if (keyboardVisible) {
                inputBottomBar.hideSoftKkeyboard();//键盘打开时先收起键盘
                result = false;
            }
        }
        return result;
    }


    /**
     * ==========chat内键盘管理==============
     */
    private void registerKeyboardListener() {

        // Works out whether the soft keyboard is open from the content view's height: heightDiff
        // is the root height minus the content height minus the status bar. Example: root 1920,
        // content 1000 and status bar 60 give 860, above 100, so the keyboard is marked visible,
        // the list scrolls to the bottom and keyboardEvent is posted with true. An event is posted
        // only on a change and only while userVisible, and a diff of exactly 100 changes nothing.
        final View contentView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (userVisible) {
                    int heightDiff = contentView.getRootView().getHeight() - contentView.getHeight() - StatusBarUtil.getStatusBarHeight(AppEngine.getInstance().getApplicationContext());
                    if (!keyboardVisible && heightDiff > 100) {
                        keyboardVisible = true;
                        scrollToBottom(false);
                        keyboardEvent.data = true;
                        EventBus.getDefault().post(keyboardEvent);
                    } else if (keyboardVisible && heightDiff < 100) {
                        keyboardVisible = false;
                        keyboardEvent.data = false;
                        EventBus.getDefault().post(keyboardEvent);
                    }
                }

            }
        });
    }

    /**
     * Asks the shared ChatClientManager client for the conversation object with this id.
     */
    private AVIMConversation getConversationById(String conversationId) {
        //获取到conversation 根据id
        return ChatClientManager.getInstance().getClient().getConversation(conversationId);
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        userVisible = true;
    }

    @Override
    public void onUserInvisible() {
        // Leaving the page reports the keyboard as hidden, so listeners do not keep an open state
        // while another page is shown.
        super.onUserInvisible();
        userVisible = false;
        if (keyboardVisible) {
            keyboardEvent.data = false;
            keyboardVisible = false;
            EventBus.getDefault().post(keyboardEvent);
        }

    }

    @Override
    public void onFirstUserVisible() {
        // Registers the layout listener on first display. setKeyBoardListener does the same from
        // initViews when keyboardListenerEnabled is set.
        super.onFirstUserVisible();
        this.userVisible = true;
        registerKeyboardListener();
    }

    public void setKeyBoardListener() {
        this.userVisible = true;
        registerKeyboardListener();
    }
}
