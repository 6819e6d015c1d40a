/*
 * Lets the user pick parts (ClassifyBean items) of one video and queue them with
 * VideoDownloadManager. The video arrives as a BaseFragmentEvent tagged
 * "post_video_data_to_DownLoadFragment", and its classify entries fill the list. Taps arrive from
 * the adapter as BaseListClickEvent and toggle selection only for parts not yet in the download
 * table. The bottom bar and its count follow selectedList. Confirming checks the SD card, free
 * space and connectivity, plus a mobile-data preference, before startSelectedDownloads saves the
 * video record and starts the downloads. DownloadEvents update matching items in place.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.manager.VideoDownloadManager;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.DownloadEvent;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.activity.MyDownloadActivity;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import app.decoration2.DividerDecoration;

import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_download_base)
public class DownLoadFragment extends BaseFragment {

    /**
     * Tag for a BaseResultEvent whose obj is the Integer position of the row to highlight.
     */
    public static final String NOTIFY_ITEM_COLOR = "DownLoadFragment_notify_item_color";
    @ViewById
    DSTextView selectedCountText, downloadSummaryView;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    RelativeLayout bottomBar;
    private List<ClassifyBean> selectedList;
    private List<ClassifyBean> classifyList;
    private BaseListAdapter<ClassifyBean> listAdapter;
    private BaseFragmentEvent closeEvent;
    private MaterialDialog netDialog;
    /**
     * -1 means no row is highlighted.
     */
    private int currentPos = -1;
    private ColorStateList titleColors;
    private int highlightColor;
    private VideoDownloadManager downloadManager;
    private Dao<ClassifyBean, Long> classifyDao;
    private Dao<SaveVideoBean, Long> videoDao;
    /**
     * Shared by both download buttons, so a click on one within 1000 ms of an accepted click on
     * either is ignored.
     */
    private long lastClickTime;

    /**
     * Null until the "post_video_data_to_DownLoadFragment" event arrives. startSelectedDownloads
     * passes it to saveVideoRecord, which reads its vdoid.
     */
    private SaveVideoBean videoData;

    @AfterViews
    void initViews() {
        titleColors = getResources().getColorStateList(R.color.selector_download_list_item_text_color);
        highlightColor = getResources().getColor(R.color.navigate_color);
        downloadManager = VideoDownloadManager.getInstance(mActivity.getApplicationContext());
        classifyDao = DBhelper.getHelper().getDao(ClassifyBean.class);
        videoDao = DBhelper.getHelper().getDao(SaveVideoBean.class);
        closeEvent = new BaseFragmentEvent();
        closeEvent.tag = "close_download_list";
        selectedList = new ArrayList<>();
        classifyList = new ArrayList<>();
        EventBus.getDefault().register(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerDecoration(mActivity, R.drawable.default_divider_bg, true));
        // The click tag "check_item_to_download" given to the adapter is the tag the
        // BaseListClickEvent handler matches.
        listAdapter = new BaseListAdapter<ClassifyBean>(classifyList, R.layout.frag_download_list_item, "check_item_to_download", "") {
            @Override
            public void bindItem(ItemViewHolder holder, ClassifyBean data, int pos) {
                if(pos != currentPos) {
                    holder.setTextColorList(R.id.tv_video_title, titleColors);
                } else {
                    holder.setTextColor(R.id.tv_video_title, highlightColor);
                }
                holder.setText(R.id.tv_video_title, data.title);
                // The state icon below comes from getDownloadState, which runs one database query
                // for each bound row.
                holder.setText(R.id.tv_video_size, data.fileSize);
                // 下载状态：-1 未下载，0/1/2 排队或下载中，3 已完成
                switch (getDownloadState(data.fileId)) {
                    case -1:
                        holder.setVisibility(R.id.iv_state, View.GONE);
                        holder.setImageResource(R.id.iv_state, 0);
                        break;
                    case 0:
                    case 1:
                    case 2:
                        holder.setVisibility(R.id.iv_state, View.VISIBLE);
                        holder.setImageResource(R.id.iv_state, R.drawable.wo_down_duilie);
                        break;
                    // There is no default case, so a state outside -1 to 3 leaves the recycled
                    // holder's icon as it was last bound.
                    case 3:
                        holder.setVisibility(R.id.iv_state, View.VISIBLE);
                        holder.setImageResource(R.id.iv_state, R.drawable.wo_down_success);
                }
                holder.setSelected(data.isSelected);

            }
        };
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the panel is hidden, the selection, the bottom bar and every item's isSelected flag
        // are reset, so the next time it is shown it starts with nothing selected.
        if(hidden) {
            if(selectedList != null) {
                selectedList.clear();
            }
            if(bottomBar != null) {
                bottomBar.setVisibility(View.GONE);
            }

            if(classifyList != null && listAdapter != null) {
                for(ClassifyBean item : classifyList) {
                    item.isSelected = false;
                }
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Click
    void onCloseClick() {
        EventBus.getDefault().post(closeEvent);
    }

    @Click
    void onDownloadClick() {
        // lastClickTime is updated only when the downloads screen actually opens; the "no tasks"
        // toast does not start a new throttle window.
        if(System.currentTimeMillis() - lastClickTime > 1000) {
            if(hasPendingTasks()) {
                lastClickTime = System.currentTimeMillis();
                Intent intent = new Intent(mActivity, MyDownloadActivity.class);
                startActivity(intent);
            } else {
                ToastManager.getInstance().showToast("当前没有下载任务...");
            }

        }

    }

    /**
     * Queries this user's items whose downLoadState is below 3, then returns true on the first
     * item in state 0, 1 or 2. Returns false when there are no such rows or the query fails.
     */
    private boolean hasPendingTasks() {
        boolean result = false;
        try {
            List<ClassifyBean> list = classifyDao.queryBuilder().where().eq("uid", DSApplication.userInfo.uid)
                    .and().lt("downLoadState", String.valueOf(3)).query();
            if(list.size() > 0) {
                for(ClassifyBean bean : list) {
                    if(bean.downLoadState == 1
                            || bean.downLoadState == 0
                            || bean.downLoadState == 2) {
                        return true;
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Click
    void onConfirmDownloadClick() {
        // lastClickTime is set at the end whatever the outcome, so even a failed check blocks the
        // next 1000 ms.
        if(System.currentTimeMillis() - lastClickTime > 1000) {
            if(FileUtil.isSDCardAvailable()) {
                long requestedSpace = 0L;
                for(ClassifyBean item : selectedList) {
                    try {
                        // Parses sizes such as "12 M": spaces and M are stripped, giving 12 * 1024
                        // * 1024 = 12582912 bytes. A decimal such as "1.5M" makes Long.valueOf
                        // throw, and that item adds 0 to the total.
                        requestedSpace += Long.valueOf(item.fileSize.replace(" ", "").replace("M", "")) * 1024 * 1024;
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(requestedSpace <= FileUtil.getAvailableExternalMemoryLongSize()) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    if(activeNetInfo != null && activeNetInfo.isConnected()) {
                        SharedPreferences preferences = mActivity.getSharedPreferences("config", Context.MODE_PRIVATE);
                        // Wi-Fi or Ethernet downloads at once, and mobile data does too only when
                        // net_switcher is true. Every other case, including other network types,
                        // asks through the dialog.
                        if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI
                                || activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET || (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE && preferences.getBoolean("net_switcher", false))) {
                            startSelectedDownloads();
                        } else {
                            showWifiConfirmDialog();
                        }
                    } else {
                        ToastManager.getInstance().showToast("请检查网络");
                    }
                } else {
                    ToastManager.getInstance().showToast("您的SDCard空间可能不足...");
                }
            } else {
                ToastManager.getInstance().showToast("请先插入SDCard...");
            }
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Posts closeEvent first, then saves the video record and starts the downloads. selectedList
     * is not cleared here; onHiddenChanged clears it when the fragment is hidden.
     */
    private void startSelectedDownloads() {
        ToastUtil.showLoading(mActivity);
        EventBus.getDefault().post(closeEvent);
        saveVideoRecord(videoData);
        downloadManager.startDownload(selectedList);
        ToastUtil.hideLoading();
        ToastManager.getInstance().showToast(selectedList.size() + "个视频已添加至下载队列，请等待下载完成...");
    }

    private void showWifiConfirmDialog() {
        netDialog = new MaterialDialog(mActivity);
        netDialog.setTitle("是否开启");
        netDialog.setMessage("仅Wi-Fi环境下开启下载,确定要开启在2G/3G/4G网络下下载吗?");
        netDialog.setPositiveButton("立即开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netDialog.dismiss();
                // Mode 0 is MODE_PRIVATE, so this writes the same "config" file that
                // onConfirmDownloadClick reads. Once it is committed, later downloads over mobile
                // data skip this dialog.
                SharedPreferences preferences = mActivity.getSharedPreferences("config", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("net_switcher", true);
                editor.commit();
                startSelectedDownloads();
            }
        });
        netDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netDialog.dismiss();
            }
        });
        netDialog.setCanceledOnTouchOutside(true);
        netDialog.show();
    }

    /**
     * Inserts a record only when none exists for this uid and vdoid, so queuing several parts of
     * the same video keeps a single row.
     */
    private void saveVideoRecord(SaveVideoBean videoBean) {
        try {
            SaveVideoBean bean = videoDao.queryBuilder().where()
                    .eq("uid", DSApplication.userInfo.uid).and().eq("vdoid", videoBean.vdoid)
                    .queryForFirst();
            if(bean == null) {
                videoDao.create(videoBean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseResultEvent event) {
        if(event.tag.equals(NOTIFY_ITEM_COLOR)) {
            // obj must be an Integer, or the cast throws.
            currentPos = (Integer) event.obj;
            LogUtils.logc("mCurrentPos:" + currentPos);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {
        if(event.tag.equals("check_item_to_download")) {
            // Parts with an empty downUrl are rejected. Only state -1 toggles selection, and
            // selectedList is kept in step with each item's isSelected flag. The bottom bar update
            // below runs after every tap with this tag, even when a toast was shown instead.
            ClassifyBean downloadItem = classifyList.get(event.position);
            if(StringUtil.isEmpty(downloadItem.downUrl)) {
                ToastManager.getInstance().showToast("该视频暂不支持下载...");
            } else {
                switch (getDownloadState(downloadItem.fileId)) {
                    case -1:
                        downloadItem.isSelected = !downloadItem.isSelected;
                        listAdapter.notifyItemChanged(event.position);
                        if(downloadItem.isSelected) {
                            selectedList.add(downloadItem);
                        } else {
                            selectedList.remove(downloadItem);
                        }
                        break;
                    case 0:
                    case 1:
                    case 2:
                        ToastManager.getInstance().showToast("视频正在下载中...");
                        break;
                    case 3:
                        ToastManager.getInstance().showToast("视频已下载...");
                        break;
                }
            }
            if(selectedList.size() > 0) {
                bottomBar.setVisibility(View.VISIBLE);
                selectedCountText.setText(selectedList.size() + "");
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseFragmentEvent event) {
        if(event.getTag().equals("post_video_data_to_DownLoadFragment")) {
            videoData = (SaveVideoBean) event.data;
            // The list is refilled in place because the adapter holds this same classifyList
            // object.
            classifyList.clear();
            classifyList.addAll(videoData.classify);
            if(listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(DownloadEvent progressEvent) {
        // indexOf relies on ClassifyBean.equals. A result of -1 means the event belongs to a part
        // not in this list.
        int pos = classifyList.indexOf(progressEvent.bean);
        if(pos != -1 ) {//过滤掉跑错频道的通知
            // Type 1 sets the item to state 3. Type 7 resets it to state 0, zeroes finished and
            // deselects it. Other types are ignored.
            if(progressEvent.type == 1) {
                ClassifyBean item = classifyList.get(pos);
                item.downLoadState = 3;
                listAdapter.notifyItemChanged(pos);
            } else if(progressEvent.type == 7) {
                ClassifyBean item = classifyList.get(pos);
                item.finished = 0L;
                item.downLoadState = 0;
                item.isSelected = false;
                listAdapter.notifyItemChanged(pos);
            }
        }
    }

    /**
     * Looks up the part by fileId and the current user's uid. Returns -1 when no row exists or the
     * query throws, which the list treats as not downloaded and selectable.
     */
    private int getDownloadState(String fileId) {
        ClassifyBean bean = null;
        try {
            bean = classifyDao.queryBuilder().where().eq("fileId", fileId)
                    .and().eq("uid", DSApplication.userInfo.uid).queryForFirst();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return bean != null ? bean.downLoadState : -1;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
