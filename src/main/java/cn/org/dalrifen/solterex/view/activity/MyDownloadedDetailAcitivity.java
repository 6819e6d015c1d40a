/*
 * Shows the downloaded parts of one video for the current user and lets the user play a part or
 * select several parts and delete them. initViews reads the video id and title from the launching
 * intent, builds the adapter over classifyList and starts loadDownloadedList, which queries the
 * database off the main thread and passes the rows to refreshList on the UI thread. Row taps
 * arrive as BaseListClickEvent: outside edit mode a tap opens the player, and in edit mode it
 * toggles the row's selection. Deleting goes from showDeleteDialog to deleteSelectedFiles in the
 * background, then to onDeleteDone, which reloads the list and posts a DELETE_FILE result event.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.DownloadEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.IoUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.utils.aes.AES;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.itemdecoration.DefaultItemDecoration;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The layout comes from the annotation, and the underscore subclass supplies view binding, click
 * wiring and thread switching for the annotated methods.
 */
@EActivity(R.layout.act_my_download_detail)
public class MyDownloadedDetailAcitivity extends BaseActivity {

    /**
     * Tag of the BaseResultEvent posted after every delete run, so screens listening on the bus
     * can refresh their own totals.
     */
    public static final String DELETE_FILE = "download_detail_act_delete_file";
    /**
     * Passed to the adapter as its click tag; the click subscriber ignores events carrying any
     * other tag.
     */
    private static final String PLAY_VIDEO_TAG = "item_click_play_video";
    @ViewById
    DSTextView titleView;
    @ViewById
    DSTextView editButton;

    @ViewById
    RecyclerView recyclerView;

    @ViewById
    RelativeLayout controlLayout;

    @ViewById
    CheckBox checkAllBox;


    private Dao<SaveVideoBean, Long> saveVideoDao;

    private Dao<ClassifyBean, Long> classifyDao;

    /**
     * Video whose parts are listed; it is 0 when the intent carries no "vdoid" extra.
     */
    private long vdoId;
    private BaseListAdapter<ClassifyBean> adapter;
    /**
     * Replaced as a whole by each load, so click positions index into the rows of the latest
     * query.
     */
    private List<ClassifyBean> classifyList;
    private boolean editMode;
    /**
     * Filled by onDeleteClick just before the confirm dialog and read by deleteSelectedFiles.
     */
    private List<ClassifyBean> selectedList;
    private MaterialDialog dialog;
    /**
     * Number of rows currently selected, kept so per-row taps can tell when every row is selected
     * and tick the check-all box.
     */
    private int selectedCount = 0;


    @AfterViews
    void initViews() {
        // Registration happens before the first load, so a DownloadEvent that arrives while the
        // query runs is still received.
        EventBus.getDefault().register(this);
        vdoId = getIntent().getLongExtra("vdoid", 0);
        titleView.setMaxEms(12);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(getIntent().getStringExtra("title"));

        editButton.setVisibility(View.VISIBLE);
        editButton.setText("编辑");

        classifyList = new ArrayList<>();
        selectedList = new ArrayList<>();

        saveVideoDao = DBhelper.getHelper().getDao(SaveVideoBean.class);
        classifyDao = DBhelper.getHelper().getDao(ClassifyBean.class);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        DefaultItemDecoration decoration = new DefaultItemDecoration(this, true);
        // The divider starts 110dp from the left, past the 90dp-wide thumbnail drawn by bindItem.
        decoration.setLeftOffset(DimenUtils.dp2px(110));

        decoration.setDividerColor(getResources().getColor(R.color.white));
        recyclerView.addItemDecoration(decoration);
        adapter = new BaseListAdapter<ClassifyBean>(classifyList, R.layout.act_my_download_list_item, PLAY_VIDEO_TAG) {
            @Override
            public void bindItem(ItemViewHolder holder, ClassifyBean data, int position) {
                holder.setVisibility(R.id.tv_finished_num, View.GONE);
                holder.setImageUri(R.id.sdv_video_thumb, Uri.parse(data.coverpicUrl), DimenUtils.dp2px(90), DimenUtils.dp2px(45));
                holder.setText(R.id.tv_video_title, data.title);
                holder.setText(R.id.tv_video_size, FileUtil.formatSize(data.length));
                // Checkboxes are drawn only in edit mode, which is why every toggle of editMode
                // re-binds the whole list through clearSelection.
                if(editMode){
                    holder.setVisibility(R.id.cb_select,View.VISIBLE);
                    holder.setChecked(R.id.cb_select,data.isSelected);
                }else{
                    holder.setVisibility(R.id.cb_select,View.GONE);
                }
            }
        };

        recyclerView.setAdapter(adapter);

        // This loading indicator is dismissed either by refreshList or by the SQLException branch
        // of loadDownloadedList.
        ToastUtil.showLoading(this);
        loadDownloadedList();
    }

    @Background
    void loadDownloadedList() {
        try {
            // Only rows for this video, with downLoadState 3 and owned by the logged-in user, are
            // listed.
            classifyList = classifyDao.queryBuilder().where().eq("vdoid", vdoId).and().eq("downLoadState", 3).and().eq("uid", DSApplication.userInfo.uid).query();
            refreshList();
        } catch (SQLException e) {
            e.printStackTrace();
            ToastUtil.dismissLoading();
        }
    }

    @UiThread
    void refreshList() {
        ToastUtil.dismissLoading();
        // An empty result closes the screen; for example, deleting the last remaining part reloads
        // zero rows and finishes the activity.
        if (classifyList.size() > 0) {
            adapter.setData(classifyList);
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(DownloadEvent event) {
        // Only DownloadEvents of type 1 for this same video trigger a reload.
        if (event.type == 1 && event.bean.vdoid == vdoId) {
            ToastUtil.showLoading(this);
            loadDownloadedList();
            // The reload replaces the beans with fresh rows, so the check-all box is reset to
            // match.
            if (editMode) {
                checkAllBox.setChecked(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent event) {

        if (event.tag.equals(PLAY_VIDEO_TAG)) {
            // Position -1 is ignored.
            if (event.position == -1) {
                return;
            }
            ClassifyBean bean = classifyList.get(event.position);
            if (editMode) {
                // The count is adjusted before the flag flips, so the comparison sees the new
                // count: with 3 rows and 2 already selected, tapping the unselected third row
                // makes the count 3, which equals the size, so the box is ticked.
                if (bean.isSelected) {
                    selectedCount--;
                } else {
                    selectedCount++;
                }

                checkAllBox.setChecked(selectedCount == classifyList.size());
                bean.setSelected(bean.isSelected ? false : true);
                adapter.notifyItemChanged(event.position);

            } else {
                String path = FileUtil.getVideoDownloadFile(bean.uid, bean.vdoid);

                if (StringUtil.isEmpty(path)) {
                    ToastUtil.showToast(MyDownloadedDetailAcitivity.this, "路径错误,请检查是否插入SDCard...");
                    return;
                }
                // Each part's video file is named by the MD5 of its fileId inside the per-user,
                // per-video download directory.
                File file = new File(path, StringUtil.getMD5Str(bean.fileId));
                if (file.exists()) {
                    Intent intent = new Intent(this, VideoPlayerActivity_.class);
                    intent.putExtra("path", file.getAbsolutePath());
                    intent.putExtra("fileName", bean.title);
                    startActivity(intent);

                } else {
                    ToastUtil.showToast(MyDownloadedDetailAcitivity.this, "文件已被删除...");

                    // When the file is gone, the part's row is removed, and the parent
                    // SaveVideoBean loses this part's length and one from finishNum only if a row
                    // was actually deleted; the visible list is not reloaded here.
                    try {
                        SaveVideoBean saveVideoBean = saveVideoDao.queryBuilder().where().eq("uid", DSApplication.userInfo.getUid()).and().eq("vdoid", bean.vdoid).queryForFirst();
                        if (classifyDao.delete(bean) > 0) {
                            saveVideoBean.finishLength -= bean.length;
                            saveVideoBean.finishNum -= 1;
                            saveVideoDao.update(saveVideoBean);
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }


    @Click({R.id.bt_back, R.id.tv_right_btn})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                onBackPressed();
                break;


            case R.id.tv_right_btn:
                // Entering or leaving edit mode always clears every selection flag and resets the
                // count.
                editMode = !editMode;
                controlLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
                editButton.setText(editMode ? "取消" : "编辑");
                clearSelection();
                break;
        }
    }

    @Click(R.id.cb_check_all)
    void onCheckAllClick() {
        for (ClassifyBean bean : classifyList) {
            bean.setSelected(checkAllBox.isChecked());
        }
        // The count jumps to the full size or to 0, matching the flag just written to every bean.
        selectedCount = checkAllBox.isChecked() ? classifyList.size() : 0;
        adapter.setData(classifyList);
        adapter.notifyDataSetChanged();
    }

    void exitEditMode() {
        controlLayout.setVisibility(View.GONE);
        editMode = false;
        editButton.setText("编辑");
        clearSelection();
    }

    @Click(R.id.btn_del_confirm)
    void onDeleteClick() {
        // Rebuilt from the adapter's data on each press, so earlier attempts leave nothing behind.
        selectedList.clear();
        for (ClassifyBean bean : adapter.getData()) {
            if (bean.isSelected) {
                selectedList.add(bean);
            }
        }
        if (selectedList == null || selectedList.size() <= 0) {
            ToastUtil.showToast(this, "还没选中呢..");

        } else {
            showDeleteDialog();
        }
    }

    @Background
    void deleteSelectedFiles() {
        FileOutputStream output = null;
        File infoFile = null;
        File videoFile = null;
        // The first selected part's vdoid is used to find the SaveVideoBean for every selected
        // part, because all rows on this screen belong to one video.
        ClassifyBean bean = selectedList.get(0);
        try {
            SaveVideoBean saveVideoBean = saveVideoDao.queryBuilder().where().eq("uid", DSApplication.userInfo.getUid()).and().eq("vdoid", bean.vdoid).queryForFirst();
            String path = FileUtil.getVideoDownloadFile(DSApplication.userInfo.uid, saveVideoBean.vdoid);
            // max holds finishNum from before the loop decrements it, so the later comparison sees
            // the starting count.
            int max = saveVideoBean.finishNum;

            for (ClassifyBean part : selectedList) {

                if (path != null) {
                    videoFile = new File(path, StringUtil.getMD5Str(part.fileId));
                    // Besides its video file, each part has an info file whose name is the MD5 of
                    // "infobean" followed by the raw fileId.
                    infoFile = new File(path, StringUtil.getMD5Str("infobean") + part.fileId);
                    videoFile.delete();
                    infoFile.delete();
                    classifyDao.delete(part);
                    saveVideoBean.finishLength -= part.length;
                    saveVideoBean.finishNum -= 1;
                    // The parent record is updated after each part, so the database matches the
                    // files removed so far if a later step throws.
                    saveVideoDao.update(saveVideoBean);
                }
            }
            // If every finished part was selected, the encrypted record file is removed; for
            // example, finishNum 5 with 2 selected leaves finishNum 3, and that record is written
            // back as AES-encrypted JSON.
            if (selectedList.size() == max) {
                infoFile = new File(path, StringUtil.getMD5Str("savebean"));
                infoFile.delete();
            } else {
                // Rewrite the encrypted record with the remaining parts
                String save = new Gson().toJson(saveVideoBean);

                String content = AES.getInstance().encrypt(save);
                infoFile = new File(path, StringUtil.getMD5Str("savebean"));
                output = new FileOutputStream(infoFile);
                output.write(content.getBytes());
                output.flush();
            }

            // The video's directory is removed once no files remain in it.
            File temp = new File(path);
            if (temp.listFiles() == null || temp.listFiles().length == 0) {
                temp.delete();
            }

        } catch (SQLException e) {
            e.printStackTrace();
            onDeleteDone();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(output);
        }
        // Runs after normal completion and after the caught exceptions, so the indicator is
        // dismissed and the list is reloaded in both cases.
        onDeleteDone();

    }

    @UiThread
    void onDeleteDone() {
        ToastUtil.dismissLoading();
        ToastUtil.showToast(this, "删除完成");
        loadDownloadedList();

        EventBus.getDefault().post(new BaseResultEvent(0, DELETE_FILE));

    }

    private void showDeleteDialog() {
        dialog = new MaterialDialog(this);
        dialog.setTitle("删除文件");
        dialog.setMessage("确定要删除吗?");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ToastUtil.showLoading(MyDownloadedDetailAcitivity.this);
                // exitEditMode clears isSelected on the beans, but selectedList already holds
                // them, and deleteSelectedFiles does not recheck the flag, so the chosen parts are
                // still deleted.
                exitEditMode();
                deleteSelectedFiles();
            }
        });

        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping outside the dialog cancels it without deleting, like the negative button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }



    /**
     * Clearing the flags and the count together keeps selectedCount consistent with the beans.
     */
    private void clearSelection() {
        for (ClassifyBean bean : classifyList) {
            bean.setSelected(false);
        }
        selectedCount = 0;
        checkAllBox.setChecked(false);
        adapter.setData(classifyList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // Back leaves edit mode first, and only a second press closes the screen.
        if (editMode) {
            exitEditMode();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
