/*
 * Presents the chapter list of a saved video and drives playback on the detail screen. The
 * constructor registers with EventBus, and onDestroy unregisters. List clicks, data refreshes and
 * follow responses all arrive as main-thread events. playVideoByPosition is the central path: it
 * may first prompt the user to complete their profile, then chooses a downloaded local file or an
 * online URL, and for logged-in users streams only after the auth callback. initAdapter must run
 * before any playback call, because that path dereferences the adapter. The follow toggle sends a
 * network command and flips the local flag only when the matching response reports success.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnPresenter;
import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.data.AuthCallback;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.engine.presenter.VideoDetailPresenter;
import cn.org.dalrifen.solterex.engine.view.IBaseView;
import cn.org.dalrifen.solterex.engine.view.VideoDetailView;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.NetworkUtils;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.CompleteProfileActivity_;
import cn.org.dalrifen.solterex.view.activity.SaveClassDetailActivity;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;

import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the selected index, the chapter list shared by reference with the adapter, and the video
 * bean whose follow flag is updated in place.
 */
public class VideoDetailPresenterImpl implements VideoDetailPresenter {

    private VideoDetailView view;
    private BaseListAdapter<ClassifyBean> adapter;
    /**
     * Index of the highlighted and playing row; bindItem reads it on every redraw, so it must be
     * set before notifyDataSetChanged is called.
     */
    public int clickedPos = 0;
    private SaveVideoBean videoBean;
    private MaterialDialog dialog;
    /**
     * Passed to the adapter so that its click events carry this tag, which onEventMainThread
     * filters on.
     */
    private static final String clickVideoDetailTag = "click_video_detail_tag";
    public static final String NET_VIDEO_DETAIL_TAG = "net_video_detail_tag";
    /**
     * 7 × 24 × 3600 × 1000 ms, the minimum gap between two profile-completion prompts.
     */
    public static final long weekMillis = 604800000L;

    private Dao<ClassifyBean, Long> classifyDao;
    UserServerManager userServerManager;
    SaveClassDetailActivity activity;

    public VideoDetailPresenterImpl(VideoDetailView view,
            SaveVideoBean videoBean, SaveClassDetailActivity activity) {
        this.view = view;
        classifyList = new ArrayList<ClassifyBean>();
        this.videoBean = videoBean;
        // classifyList and mClassify become the same list object as videoBean.classify, so the
        // ArrayList created just above is discarded. Changing one of these lists changes the
        // others.
        classifyList = this.videoBean.classify;
        mClassify = videoBean.classify;
        classifyDao = DBhelper.getHelper().getDao(ClassifyBean.class);
        this.activity = activity;
        // The check avoids a duplicate registration if the constructor runs for an instance that
        // is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshData(BaseFragmentEvent<SaveVideoBean> event) {
        // The list is cleared and refilled in place rather than reassigned, so the adapter's list
        // reference and mClassify keep seeing the new items.
        if (event.tag.equals("post_new_data_to_refresh_detail")) {
            classifyList.clear();
            videoBean = event.data;
            view.refreshData(videoBean);
            classifyList.addAll(videoBean.classify);
            view.notifyDataSetChanged();
        }
    }

    private List<ClassifyBean> classifyList;
    public List<ClassifyBean> mClassify;
    public static final String HINT_SAVE_VIDEO_TITLE = "hint_save_video_title";

    @Override
    public BaseListAdapter<ClassifyBean> initAdapter() {
        adapter = new BaseListAdapter<ClassifyBean>(classifyList,
                R.layout.item_video_detail_cc, clickVideoDetailTag) {
            @Override
            public void bindItem(ItemViewHolder holder, ClassifyBean item,
                    final int position) {
                // A header is shown on the first row and wherever type differs from the previous
                // row. For example, types [1, 1, 2] get headers on rows 0 and 2 only.
                if (position == 0) {
                    holder.setText(R.id.tv_video_head, "目录");
                    holder.setVisibility(R.id.tv_video_head, View.VISIBLE);
                } else if (item.type != classifyList.get(position - 1).type) {
                    holder.setVisibility(R.id.tv_video_head, View.VISIBLE);
                    holder.setText(R.id.tv_video_head, "问答");
                } else {
                    holder.setVisibility(R.id.tv_video_head, View.GONE);
                }
                // Labels are 1-based, so position 2 shows section 3.
                holder.setText(R.id.tv_tag_label, "第" + (position + 1) + "节");
                holder.setText(R.id.tv_video_detail_cc, item.title);
                // Only the row equal to clickedPos shows the icon and red title; every other row
                // is reset, because recycled views keep their old state.
                if (clickedPos == position) {
                    holder.setVisibility(R.id.iv_video_detail_icon, View.VISIBLE);
                    holder.setTextColor(R.id.tv_video_detail_cc, Color.RED);
                } else {
                    holder.setVisibility(R.id.iv_video_detail_icon, View.INVISIBLE);
                    holder.setTextColor(R.id.tv_video_detail_cc, Color.BLACK);
                }
            }
        };
        return adapter;
    }

    @Override
    public void onDestroy() {
        // Unregistering before nulling view stops later events from reaching handlers that
        // dereference view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        if (event.getTag().equals(clickVideoDetailTag)) {
            // A click on the row that is already selected is ignored, so the current video does
            // not restart.
            if (clickedPos != event.getPosition()) {
                onVideoListItemClicked(event, view);
            }
        }
    }

    @CheckPhoneOnPresenter
    private void onVideoListItemClicked(final BaseListClickEvent event,
            IBaseView view) {
        // The index is stored and pushed to the view here, and playVideoByPosition stores it
        // again.
        clickedPos = event.getPosition();
        this.view.setCurrentPos(clickedPos);
        playVideoByPosition(event.getPosition());
    }

    @Override
    public void playVideoByPosition(final int position) {
        // Starts the chosen item from offset 0.
        playVideoByPosition(position, 0);
    }

    @Override
    public void playVideoByPosition(final int position, final int seek) {
        // The selection is updated before the null check, so the view's position changes even when
        // playback aborts.
        clickedPos = position;
        view.setCurrentPos(clickedPos);
        if (videoBean == null) {
            ToastManager.getInstance().showToast("数据加载异常，请返回重试...");
            return;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        // Missing keys default to 0. On the first check, the elapsed time since 0 far exceeds a
        // week, so only showCount limits the prompt.
        long lastShowDialogTime = sharedPreferences.getLong("last_show_complete_dlg", 0);
        int showCount = sharedPreferences.getInt("show_complete_dlg_times", 0);

        // Prompt to complete the profile at most 3 times, once a week
        if (videoBean.verifyFlag
                && !DSUtils.checkInfoIsComplete(DSApplication.userInfo.type) &&
                (System.currentTimeMillis() - lastShowDialogTime) > weekMillis
                && showCount < 3) {
            showCompleteProfileDialog();
            SharedPreferences.Editor e = sharedPreferences.edit();
            e.putLong("last_show_complete_dlg", System.currentTimeMillis());
            e.putInt("show_complete_dlg_times", ++showCount);
            e.apply();
            return;
        }

        // Redraws the list so the new clickedPos highlight appears. This line throws if
        // initAdapter has not been called.
        adapter.notifyDataSetChanged();
        ClassifyBean classifyBean = adapter.getData()
                .get(position);

        String newUrl = classifyBean.newUrl;
        // An empty directory path skips the database check, and the item streams online.
        String filePathStr = FileUtil.getVideoDownloadDir(classifyBean.uid, classifyBean.vdoid, 0);
        boolean isPlayOnline = true;
        if (!StringUtil.isEmpty(filePathStr)) {
            try {
                ClassifyBean bean = classifyDao.queryBuilder()
                        .where()
                        .eq("fileId", classifyBean.getFileId())
                        .queryForFirst();
                // A local file is used only when the stored row has downLoadState 3 and a file
                // named by the MD5 of fileId exists in that directory. Otherwise, or on
                // SQLException, newUrl stays online.
                if (bean != null && bean.downLoadState == 3) {
                    File file = new File(filePathStr, StringUtil.getMD5Str(classifyBean.fileId));
                    if (file.exists()) {
                        newUrl = file.getAbsolutePath();
                        isPlayOnline = false;
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                isPlayOnline = true;
            }
        }
        LogUtils.logc("newUrl : " + newUrl);

        // Cleared before every play attempt, including the branches that end without calling play.
        activity.isLoadComplete = false;
        if (isPlayOnline) {

            if (NetworkUtils.isNetworkConnected(activity)) {
                if (!NetworkUtils.isWifi(activity)) {
                    ToastManager.getInstance().showToast("您现在处于非Wifi环境下播放视频,相当豪...");
                }
                // Guests still have the URL loaded, with false as the second argument, and the
                // play button stays visible alongside the login hint. Only logged-in users go
                // through server auth.
                if (!DSApplication.userInfo.getLogin()) {
                    activity.iv_play_button.setVisibility(View.VISIBLE);
                    activity.player_view.play(newUrl, false, seek);
                    ToastUtil.showMessage(activity, loginRequiredWatchHint, true);

                } else {
                    authAndPlay(newUrl, seek);
                }
            } else {
                ToastManager.getInstance().showToast("请检查网络");
            }
        } else {
            // Local playback skips auth. It sets the same static flags and posts the same event as
            // a successful auth, and records from only on the first play.
            SaveClassDetailActivity.isPlayed = true;
            if (SaveClassDetailActivity.isFirst) {
                SaveClassDetailActivity.from = System.currentTimeMillis();
                SaveClassDetailActivity.isFirst = false;
            }
            EventBus.getDefault().post(new BaseResultEvent(0, HINT_SAVE_VIDEO_TITLE));
            activity.iv_play_button.setVisibility(View.GONE);
            activity.iv_video_photo.setVisibility(View.GONE);
            activity.tv_play_history.setVisibility(View.GONE);
            activity.player_view.play(newUrl, true, seek);

        }
        // This runs on every path that reaches it, including the no-network branch. obj is the
        // item's index in mClassify, or -1 if that list does not contain it.
        BaseResultEvent event = new BaseResultEvent(0,
                "DownLoadFragment_notify_item_color");
        event.obj = mClassify
                .indexOf(adapter.getData().get(clickedPos));
        EventBus.getDefault().post(event);

    }

    @Override
    public boolean playNext() {
        // This starts from the current position and moves forward past items whose type is 0, then
        // plays the first item found; it returns false when there are fewer than two items, the
        // last item is already playing, or every later item has type 0.
        int pos = clickedPos;
        if (mClassify.size() >= 2 && pos < mClassify.size() - 1) {
            pos++;
            // For example, with five items, clickedPos 1 and types at indexes 2 and 3 equal to 0,
            // pos moves to 4 and that item plays. The index is taken from mClassify but is used as
            // an adapter position.
            while (pos < mClassify.size() && mClassify.get(pos).type == 0) {
                pos++;
            }
            if (pos >= mClassify.size()) {
                return false;
            }
            playVideoByPosition(pos);
            return true;
        }

        return false;
    }

    private void authAndPlay(final String url, final int seek) {
        // The uid comes from the config preferences, defaulting to -1 when absent, and is unboxed
        // for the auth call.
        Long uid = SharedPreferencesCache.getLongConfigKey("config",
                "uid", -1L);

        // The manager is looked up lazily once and reused for later calls.
        if (userServerManager == null) {
            userServerManager = ServiceLocator.getService(UserServerManager.class);
        }
        AuthCallback callback = new AuthCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(String reason, AppEngine.ServerResultType errortype) {
                // Every result ends by calling play. On success, the overlays hide and true is
                // passed; on any error, the overlays stay visible and false is passed.
                boolean isPlayed;
                switch (errortype) {
                    case SUCCESS:
                        isPlayed = true;
                        // On SUCCESS the same bookkeeping as local playback runs: the static
                        // isPlayed flag is set, from is recorded only on the first play, and the
                        // title hint event is posted.
                        SaveClassDetailActivity.isPlayed = true;
                        if (SaveClassDetailActivity.isFirst) {
                            SaveClassDetailActivity.from = System.currentTimeMillis();
                            SaveClassDetailActivity.isFirst = false;
                        }
                        EventBus.getDefault().post(new BaseResultEvent(0, HINT_SAVE_VIDEO_TITLE));
                        break;
                    case LOGIN_STATUS_ERROR:
                        isPlayed = false;
                        ToastUtil.showMessage(activity, "该帐号在其他设备登录，请重新登录", true);
                        break;
                    case NETERROR:
                        isPlayed = false;
                        ToastManager.getInstance().showToast(
                                "请检查网络");
                        break;
                    default:
                        isPlayed = false;
                        break;
                }
                activity.iv_play_button.setVisibility(isPlayed ? View.GONE : View.VISIBLE);
                activity.iv_video_photo.setVisibility(isPlayed ? View.GONE : View.VISIBLE);
                activity.tv_play_history.setVisibility(isPlayed ? View.GONE : View.VISIBLE);
                activity.player_view.play(url, isPlayed, seek);
            }
        };
        userServerManager.auth(uid.longValue(), callback);
    }

    @Override
    public void addFocus(long uid) {
        // Following happens immediately, while unfollowing first asks for confirmation through
        // showFocusDilog.
        if (!videoBean.isSubscribe) {
            setFocusToNet(uid);
        } else {
            showFocusDilog(uid);
        }
    }

    public void showFocusDilog(final long uid) {
        // The dialog is kept in a field so that both button listeners dismiss the same instance.
        dialog = new MaterialDialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_delete_friend,
                null);
        DSTextView tv_tips = (DSTextView) view.findViewById(R.id.tv_tips);
        tv_tips.setText(AppEngine.getInstance().getApplicationContext()
                .getString(R.string.delete_focus_tips));

        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((DSButton) view.findViewById(R.id.bt_confirm)).setText("确定取消");
        // Confirm dismisses the dialog and then sends the toggle request; cancel only dismisses.
        view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setFocusToNet(uid);
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Holds the same text as NET_VIDEO_DETAIL_TAG. It is combined with toString() for request and
     * response matching.
     */
    private static final String netVideoDetailTag = "net_video_detail_tag";

    public void setFocusToNet(final long uid) {
        EncryptedCommand command = new EncryptedCommand("user_user", "set_subscribe") {

            @Override
            public Object buildBody() {
                JSONObject json = new JSONObject();
                try {
                    json.put("subUid", uid);
                    // The requested state is the opposite of the current flag, read when the body
                    // is built. The flag itself changes only in responseSetFocus.
                    json.put("subscribe", !videoBean.isSubscribe);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            }
        };
        // Appending toString() makes the tag unique to this instance, so responseSetFocus ignores
        // responses meant for other presenters.
        new HttpHelper(command, netVideoDetailTag + toString()).fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void responseSetFocus(BaseNetEvent event) {
        if (event.tag.equals(netVideoDetailTag + toString())) {
            switch (event.result) {
                case 0:
                    // Result 0 means success, and only then is the local flag flipped and the
                    // button label updated. Any other result leaves the flag unchanged and shows
                    // failedMsg.
                    videoBean.isSubscribe = !videoBean.isSubscribe;
                    if (videoBean.isSubscribe) {
                        view.setFocus("已关注");
                    } else {
                        view.setFocus("关注");
                    }
                    break;
                default:
                    view.showToast(event.failedMsg);
                    break;
            }
        }
    }

    private void showCompleteProfileDialog() {
        // A local dialog, separate from the dialog field, so this prompt does not replace a
        // follow-confirmation dialog.
        final MaterialDialog dialog = new MaterialDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dlg_guide_2_complete,
                null);
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the profile-completion screen with act_type 2 and type 21, then
                // dismisses the dialog. Cancel only dismisses.
                Intent intent = new Intent(activity, CompleteProfileActivity_.class);
                intent.putExtra("act_type", 2);
                intent.putExtra("type", 21);
                activity.startActivity(intent);
                dialog.dismiss();

            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * User-facing hint texts; loginRequiredWatchHint is the one shown when a guest starts online
     * playback.
     */
    private static String videoLoadingHint = "视频正在加载中，请稍候...";
    private static String loginRequiredOperateHint = "请登录后再进行操作";
    private static String loginRequiredWatchHint = "请登录后再进行观看";
}
