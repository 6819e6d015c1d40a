/*
 * Screen for composing and publishing a text post with up to nine attached images and mentioned
 * friends. Text typed into contentEdit, friends picked in the mention screens and image paths
 * gathered in imagePaths from the gallery picker or the camera all feed sendTrend, which posts an
 * encrypted JSON body. The reply comes back through EventBus as a BaseNetEvent. On success the
 * activity fills a HomePageListBean, stores image records in the database, returns the bean as its
 * result and finishes. The text and friends are kept as a draft on back and reloaded on a fresh
 * launch, while imagePaths, cameraPath and firstLoad survive recreation through the instance-state
 * bundle; EventBus registration starts in afterViews and ends in onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.FriendFocusItemBean;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SendTrendsBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.LogUtils;
import com.rockerhieu.emojicon.EmojiconsFragment;
import cn.org.dalrifen.solterex.view.adapter.EmojiPagerAdapter;
import cn.org.dalrifen.solterex.view.adapter.SendTrendsGridAdapter;
import cn.org.dalrifen.solterex.view.customview.AtEditTextView;
import cn.org.dalrifen.solterex.view.customview.CirclePageIndicator;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.SelectListDialog;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity;
import cn.org.dalrifen.solterex.view.itemdecoration.MyGridItemDecoration;
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentGridLayoutManager;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.dao.Dao;
import com.rockerhieu.emojicon.emoji.People;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@EActivity(R.layout.act_send_trends)
@RuntimePermissions
public class SendTrendsAct extends BaseActivity {
    /**
     * Tag given to HttpHelper and matched in onNetEvent, so only this screen's send reply is
     * handled.
     */
    private static final String SEND_TREND_TAG = "SendTrendsAct_send_trends";
    /**
     * Request code for the camera capture intent; the photo is written to cameraPath.
     */
    public static final int REQUEST_CAMERA = 88;
    /**
     * Friend-picker request opened by typing the mention character; its result goes to addFriend
     * with false.
     */
    public static final int REQUEST_ADD_FRIEND_INPUT = 89;
    /**
     * Friend-picker request opened by the add-friend button; its result goes to addFriend with
     * true.
     */
    public static final int REQUEST_ADD_FRIEND_CLICK = 90;
    /**
     * Server result codes that onNetEvent sends to showPublishFailureDialog; only 4 gets the
     * button that opens profile completion.
     */
    private static final int CERTIFY_CODE = 4;
    private static final int ERROR_DIALOG_CODE = 5;
    private static final int EMOJI_PAGE_SIZE = 20;
    @ViewById
    RecyclerView imageGrid;
    @ViewById
    ViewPager emojiPager;
    @ViewById
    CirclePageIndicator pageIndicator;
    @ViewById
    LinearLayout emojiContainer;
    @ViewById
    ImageView emojiToggle;
    @ViewById
    DSTextView wordCountText;

    private SelectListDialog selectDialog;
    private EmojiPagerAdapter emojiAdapter;
    private SendTrendsGridAdapter gridAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Output file handed to the camera; it is set just before capture starts and read back when
     * REQUEST_CAMERA returns, so it is kept in the saved-state bundle.
     */
    private String cameraPath;
    /**
     * Built for the post being sent, filled in on a successful reply, then returned to the caller
     * under RESULT_EXTRA.
     */
    private HomePageListBean homePageBean;//原创动态
    public static final String RESULT_EXTRA = "trendbean";
    /**
     * Request body of the post being sent, serialized with Gson in buildBody.
     */
    private SendTrendsBean trendsBean;
    /**
     * Keyboard visibility as reported by KeyboardUtil; touching the scroll view hides the keyboard
     * only while this is true.
     */
    private boolean keyboardShown;
    public static final String BUNDLE_CAMERA_PATH = "CameraPath";
    public static final String BUNDLE_IMAGE_PATHS = "ImgPaths";
    public static final String BUNDLE_IS_FIRST = "isFirst";
    /**
     * Local file paths of the attached images, in grid order; replaced by the restored list in
     * onCreate after recreation.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Options for the image-source dialog; MySelectItemClicked switches on these exact strings, so
     * the two must stay identical.
     */
    private String[] pickerOptions = new String[]{"从相册选择", "拍照"};
    @ViewById
    DSTextView titleText;
    @ViewById
    DSButton sendButton;
    @ViewById
    ScrollView scrollView;
    @ViewById
    KPSwitchPanelLinearLayout panelLayout;
    @ViewById
    LinearLayout bottomBar;
    @ViewById
    RelativeLayout inputContainer;
    @ViewById
    AtEditTextView contentEdit;


    /**
     * True only until afterViews first runs, so the saved draft is loaded once; the bundle stores
     * it as false, which keeps the draft from being applied again after recreation.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring here, before the views are bound, lets afterViews build the grid adapter from
        // the restored paths.
        if (savedInstanceState != null) {
            LogUtils.logc("恢复数据");
            cameraPath = savedInstanceState.getString(BUNDLE_CAMERA_PATH);
            imagePaths = savedInstanceState.getStringArrayList(BUNDLE_IMAGE_PATHS);
            firstLoad = savedInstanceState.getBoolean(BUNDLE_IS_FIRST);
        }
    }

    @AfterViews
    public void afterViews() {
        LogUtils.logc("afterViews");
        sendButton.setText("发布");
        titleText.setText("发动态");
        EventBus.getDefault().register(this);
        // The adapter is given imagePaths here; every later change to imagePaths is followed by a
        // notify call on this adapter.
        gridAdapter = new SendTrendsGridAdapter(imagePaths);
        // Three columns, matching the span count given to the item decoration.
        gridLayoutManager = new WrapContentGridLayoutManager(this, 3);
        imageGrid.addItemDecoration(new MyGridItemDecoration(3, DimenUtils.dp2px(6), true, 0));
        imageGrid.setLayoutManager(gridLayoutManager);
        imageGrid.setAdapter(gridAdapter);
        emojiAdapter = new EmojiPagerAdapter(getSupportFragmentManager());
        emojiPager.setAdapter(emojiAdapter);
        pageIndicator.setViewPager(emojiPager, 9);
        // When the keyboard appears the emoji toggle is unselected, because the keyboard replaces
        // the emoji panel.
        KeyboardUtil.attach(this, panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean visible) {
                keyboardShown = visible;
                if (visible) {
                    emojiToggle.setSelected(false);
                    emojiToggle.requestLayout();
                }
            }
        });
        // Lets emojiToggle switch between the emoji panel and the keyboard; showing the panel
        // clears the editor's focus and selects the toggle, hiding it unselects the toggle and
        // returns focus to the editor.
        KPSwitchConflictUtil.attach(panelLayout, emojiToggle, contentEdit, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean visible) {//表情面板状态的回调
                if (visible) {
                    contentEdit.clearFocus();
                    if (!emojiToggle.isSelected()) {
                        emojiToggle.setSelected(true);
                        emojiToggle.requestLayout();
                    }
                    emojiToggle.requestLayout();
                } else {
                    if (emojiToggle.isSelected()) {
                        emojiToggle.setSelected(false);
                        emojiToggle.requestLayout();
                    }
                    contentEdit.requestFocus();
                }
            }
        });
        scrollView.setOnTouchListener(new View.OnTouchListener() {//点击其他空白区域，隐藏键盘
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardShown) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                }
                // Returning false leaves the touch to the ScrollView, so scrolling still works.
                return false;
            }
        });
        // Typing the mention character in the editor opens the friend picker through
        // MyInputAtCharListener.
        contentEdit.setInputAtCharListener(new MyInputAtCharListener(this));
        // Prefills the editor with the draft text and friends stored by onBackPressed, when one
        // exists.
        if(firstLoad){
            SendTrendsBean sendTrendsBean = FileUtil.getTrendsObject();
            if (sendTrendsBean != null) {
                contentEdit.setTextWithFriends(sendTrendsBean.content, sendTrendsBean.referPerson);
            }
        }
        firstLoad = false;

    }

    @Click(R.id.back_image)
    public void onBackClicked() {
        onBackPressed();
    }
    @Click(R.id.addPic_image)
    public void onAddPicClicked(){
        KeyboardUtil.hideKeyboard(contentEdit);
        showImageSourceDialog();
    }
    @Click(R.id.addFriend_image)
    public void onAddFriendClicked(){
        KeyboardUtil.hideKeyboard(contentEdit);
        Intent intent =new Intent(this,TrendsAtFriendsAct_.class);
        startActivityForResult(intent,REQUEST_ADD_FRIEND_CLICK);
    }
    @Click(R.id.right_text)
    public void onSendClicked(){
        // Empty or whitespace-only text is refused with a toast; otherwise the keyboard is hidden
        // and the post is sent.
        String text = contentEdit.getText().toString();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            showToast("请写些文字再发布哦");
            return;
        }
        KeyboardUtil.hideKeyboard(contentEdit);
       sendTrend();
    }

    @TextChange(R.id.contentEdit)
    void onContentTextChanged(CharSequence text, TextView textView, int before, int start, int count) {
        // Shows how many of the 1000 characters remain, e.g. 250 typed shows 750; above 1000 the
        // label keeps its last value.
        if (text.length() >= 0 && text.length() <= 1000) {
            wordCountText.setText(String.valueOf(1000 - text.length()));
        }
    }
    /**
     * 发送动态
     */
    private void sendTrend() {
        // New beans are made on every send, so onNetEvent fills the bean of the latest send.
        homePageBean = new HomePageListBean();
        trendsBean = new SendTrendsBean();
        //发动态信息
        trendsBean.content = contentEdit.getText().toString();//内容
        //动态信息
        homePageBean.content = contentEdit.getText().toString();
        trendsBean.referPerson.addAll(contentEdit.getSelectedFriends());
        homePageBean.referPerson = contentEdit.getSelectedFriends();
        // Type 8 when at least one image is attached and 7 for text only, e.g. two paths give 8,
        // an empty list gives 7.
        trendsBean.type = imagePaths != null && imagePaths.size() > 0 ? 8 : 7;  // 7纯文本，8为图文
        EncryptedCommand command = new EncryptedCommand("article_article", "add_dynamic") {
            @Override
            public Object buildBody() {
                JSONObject jsonObject = null;
                try {
                    // Serialization skips any field named headUrl and any field whose @Expose has
                    // serialize set to false; fields without @Expose are kept.
                    Gson gson = new GsonBuilder().setExclusionStrategies().addSerializationExclusionStrategy(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            if ("headUrl".equals(f.getName())) {
                                return true;
                            }
                            Expose expose = f.getAnnotation(Expose.class);
                            return expose != null && !expose.serialize();

                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    }).create();
                    String content = gson.toJson(trendsBean);
                    LogUtils.logc("json:" + content);
                    // The Gson output is parsed again into a JSONObject; if that fails the trace
                    // is printed and the body is null.
                    jsonObject = new JSONObject(content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject;
            }
        };
        // The reply arrives later as a BaseNetEvent tagged SEND_TREND_TAG and is handled in
        // onNetEvent.
        HttpHelper httpHelper = new HttpHelper(command, this, SEND_TREND_TAG);
        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();
    }
    @NeedsPermission(Manifest.permission.CAMERA)
    void showImageSourceDialog() {
        // The dialog is created on the first click and reused afterwards.
        if (selectDialog == null) {
            selectDialog = new SelectListDialog(this, pickerOptions, SelectListDialog.Location.bottom);
            selectDialog.setOnSelectItemClicked(new MySelectItemClicked(this));
        }
        selectDialog.show();
    }

    /**
     * Called by the permissions dispatcher when the camera permission request is refused.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    protected void onCameraPermissionDenied() {
        Toast.makeText(this, "相机权限被拒绝,请前往设置中心打开权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logc("onActivityResult");
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // Gallery picker result: its outputList of paths is appended to the grid.
            if (requestCode == 0x42) {
                ArrayList<String> outputList = (ArrayList<String>) data.getSerializableExtra("outputList");
                imagePaths.addAll(outputList);
                // The whole grid is refreshed since several paths may have been added.
                gridAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_CAMERA) {
                // Tells the media scanner about the new photo so it shows in the gallery, then
                // appends it to the grid.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraPath))));
                //扫描文件，更新图片库
                imagePaths.add(cameraPath);
                gridAdapter.notifyItemInserted(gridAdapter.getItemCount());

            } else if (requestCode == REQUEST_ADD_FRIEND_INPUT) {
                FriendFocusItemBean friendBean = (FriendFocusItemBean) data.getParcelableExtra("nickName");
                contentEdit.addFriend(friendBean, false);
            } else if (requestCode == REQUEST_ADD_FRIEND_CLICK) {
                FriendFocusItemBean friendBean = (FriendFocusItemBean) data.getParcelableExtra("nickName");
                contentEdit.addFriend(friendBean, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent netEvent) {
        // EventBus delivers every BaseNetEvent to each registered subscriber, so replies with
        // other tags are skipped.
        if (netEvent.tag.equals(SEND_TREND_TAG)) {
            switch (netEvent.result) {
                // 0 means success; the reply's comment_id becomes the id of the new post and of
                // its image records.
                case 0:
                    try {
                        long commentId = netEvent.obj.getLong("comment_id");
                        List<ImgInfoBean> list = new ArrayList<>();
                        // With several images each record gets width and height 0; a single image
                        // has its size read from the file with inJustDecodeBounds, which reads
                        // only the bounds without decoding pixels.
                        if (imagePaths.size() > 1) {
                            for (String imgPath : imagePaths) {
                                ImgInfoBean infoBean = new ImgInfoBean(commentId, 0, 0, "file:///" + imgPath);
                                list.add(infoBean);
                            }
                        } else if (imagePaths.size() == 1) {//只有一张图
                            String imgPath = imagePaths.get(0);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imgPath, options);
                            //非常重要要读取图片得长和高，
                            ImgInfoBean infoBean = new ImgInfoBean(commentId, options.outWidth, options.outHeight, "file:///" + imgPath);
                            list.add(infoBean);
                        }
                        //装入动态列表中的图片
                        homePageBean.picAry = list;
                        //跳回主界面更新adapter需要的数据
                        homePageBean.commentId = commentId;//传入id
                        homePageBean.type = 8;//8：图文，7：文字
                        // Stored in seconds, not milliseconds.
                        homePageBean.time = System.currentTimeMillis() / 1000;
                        //存入数据库
                        if (homePageBean.picAry.size() > 0) {
                            // Each image record is inserted on its own; a failed insert is printed
                            // and the loop goes on with the next one.
                            Dao dao = DBhelper.getHelper().getDao(ImgInfoBean.class);
                            for (ImgInfoBean bean : homePageBean.picAry) {
                                try {
                                    dao.create(bean);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The caller gets the post under RESULT_EXTRA, the draft is deleted since
                        // it was published, and the screen closes; an exception anywhere above
                        // leaves the screen open with no result.
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_EXTRA, homePageBean);
                        setResult(Activity.RESULT_OK, intent);
                        FileUtil.deleteTrend();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Results 1 and 3 show the login error dialog.
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                case CERTIFY_CODE:
                case ERROR_DIALOG_CODE:
                    showPublishFailureDialog(netEvent.failedMsg, netEvent.result);
                    break;
                // Any other result only shows the server message as a toast.
                default:
                    showToast(netEvent.failedMsg);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent baseClickEvent) {
        if (baseClickEvent.tag.equals("SendTrendsGridAdapter_click_add")) {
            // The picker may return up to the remaining slots, e.g. with 3 images attached it
            // allows 6 more.
            ImageSelectorActivity.start(this, 9 - imagePaths.size(), 1, true, true, false);

        } else if (baseClickEvent.tag.equals("SendTrendsGridAdapter_click_del")) {
            // Removes by the clicked position; when the last image goes, the whole grid is
            // refreshed instead of one item.
            imagePaths.remove(baseClickEvent.getPosition());//移除图片列表中数据
            //更新图片选择界面
            if (imagePaths.size() > 0) {
                gridAdapter.notifyItemRemoved(baseClickEvent.position);
            } else {
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so camera path, image paths and firstLoad survive recreation.
        outState.putString(BUNDLE_CAMERA_PATH, cameraPath);
        outState.putBoolean(BUNDLE_IS_FIRST,firstLoad);
        outState.putStringArrayList(BUNDLE_IMAGE_PATHS, (ArrayList<String>) imagePaths);
    }

    @Override
    public void onBackPressed() {
        //在此保存信息
        LogUtils.logc("onBackPressed....");
        // Only the text and mentioned friends form the draft, not the images; an empty editor
        // deletes any older draft.
        if (!TextUtils.isEmpty(contentEdit.getText())) {
            SendTrendsBean trendsBean = new SendTrendsBean();
            if (contentEdit.getSelectedFriends().size() > 0) {
                trendsBean.referPerson = new ArrayList<>(contentEdit.getSelectedFriends());
            }
            trendsBean.content = contentEdit.getText().toString();
            FileUtil.saveTrendsObject(trendsBean);
        } else {
            FileUtil.deleteTrend();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in afterViews.
        EventBus.getDefault().unregister(this);
        LogUtils.logc("回收了....");
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean consumed = false;
        // Back with the emoji panel open closes the panel and keyboard and consumes the key, so
        // onBackPressed and its draft saving run only on a later back press.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    if (panelLayout.getVisibility() == View.VISIBLE) {
                        emojiToggle.setSelected(false);
                        emojiToggle.requestLayout();
                        KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                        consumed = true;
                    }
                    break;
            }
        }
        return consumed ? true : super.dispatchKeyEvent(event);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent<Integer> event) {
        if (event.tag.equals("click_emoji_icon")) {
            // 每页第21个是删除键
            if ((event.position + 1) % 21 == 0) {
                EmojiconsFragment.backspace(contentEdit);
            } else {
                // Other cells insert the People.DATA entry at event.data plus the cell position.
                int dataPos = event.data + event.position;
                EmojiconsFragment.input(contentEdit, People.DATA[dataPos]);
            }
        }
    }

    /**
     * Code 4 labels the positive button as a certification action that opens
     * CompleteProfileActivity_ with act_type 2; for code 5 that button only closes the dialog, as
     * do cancel and a touch outside.
     */
    private void showPublishFailureDialog(String msg, final int errorCode) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitleText("提示");
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.setPositiveButton(errorCode == CERTIFY_CODE ? "去认证" : "等待", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                if (errorCode == CERTIFY_CODE) {
                    Intent intent = new Intent(SendTrendsAct.this, CompleteProfileActivity_.class);
                    intent.putExtra("act_type", 2);
                    startActivity(intent);
                }
            }
        });
        dialog.setMessageText(msg);
        dialog.setCancelableOutside(true);
        dialog.showDialog();
    }

    /**
     * Starts the friend picker under REQUEST_ADD_FRIEND_INPUT; the activity is held through a
     * WeakReference.
     */
    private class MyInputAtCharListener implements AtEditTextView.OnInputAtCharListener {
        WeakReference<SendTrendsAct> activityRef;

        protected MyInputAtCharListener(SendTrendsAct activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAtCharInput() {
            activityRef.get().startActivityForResult(new Intent(activityRef.get(), TrendsAtFriendsAct_.class), REQUEST_ADD_FRIEND_INPUT);
        }
    }

    /**
     * Handles the two image-source choices, both bounded by the nine-image limit.
     */
    private class MySelectItemClicked implements SelectListDialog.OnSelectItemClicked {
        WeakReference<SendTrendsAct> activityRef;

        protected MySelectItemClicked(SendTrendsAct activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onItemClicked(String item) {
            selectDialog.dismiss();
            switch (item) {
                case "从相册选择":
                    if (activityRef.get() != null) {
                        // Gallery: the picker is limited to the slots left out of 9.
                        ImageSelectorActivity.start(activityRef.get(), 9 - imagePaths.size(), 1, true, true, false);
                    }
                    break;
                case "拍照":
                    if (activityRef.get() != null) {
                        // The camera starts only when some app handles the capture intent and
                        // fewer than 9 images are attached; at 9 a toast shows the limit and
                        // nothing starts.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 如果有专门来处理相机的东西存在的时候才去执行拍照
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            if (imagePaths != null) {
                                if (9 <= imagePaths.size()) {
                                    if (activityRef.get() != null) {
                                        Toast.makeText(activityRef.get(),
                                                activityRef.get().getString(R.string.message_max_num, String.valueOf(9)), Toast.LENGTH_LONG).show();
                                    }
                                    return;
                                }
                            }
                            // A new output file is chosen for each capture, and that path is added
                            // to imagePaths when REQUEST_CAMERA returns OK.
                            cameraPath = FileUtil.getCameraSaveFile();
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(cameraPath)));
                            startActivityForResult(intent, REQUEST_CAMERA);
                        }

                    }
                    break;
            }

        }

    }
}
