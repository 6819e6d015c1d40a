/*
 * Shows the course notifications inside the mail section and lets the user open, sign up for or
 * delete an item. Each network request goes through HttpHelper with a string tag. Its result comes
 * back as an EventBus event that onNetEvent routes by that tag, and list clicks arrive the same
 * way through onItemClickedEvent. A successful list load stores the server clock, which later
 * decides whether a live class has ended or started. The list, the adapter and the selected
 * position are shared between these handlers, so delete and sign-up act on the item recorded by
 * the most recent click.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.SystemClock;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassNotifyBean;
import cn.org.dalrifen.solterex.engine.bean.MailBean;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.LiveClassBookEvent;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ArticleNavigator;
import cn.org.dalrifen.solterex.view.adapter.MailClassNotifyAdapter;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.popupwindows.MailDetelePopupWindows;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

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
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_mail_list)
public class MailClassNotifyAct extends BaseActivity implements TitleBarView.OnLeftViewClickListener, MailDetelePopupWindows.onItemClickListener, PullToRefreshRecyclerView.RefreshLoadMoreListener {
    @ViewById
    TitleBarView titleBar;
    @ViewById(R.id.rv_list)
    PullToRefreshRecyclerView recyclerView;
    /**
     * Tags tie each HttpHelper request to its branch in onNetEvent; the delete tag is public, so
     * other classes can refer to it.
     */
    private static final String getListTag = "MailClassNotifyActivity_get_list";
    public static final String TAG_DELETE_ITEM = "MailClassNotifyActivity_delete_item";
    /**
     * Sent as the type field of the del_notify request, and also used as the id of the MailBean
     * row removed once the list becomes empty.
     */
    private static final int deleteType = 2;
    private static final String signUpTag = "MailClassNotifyActivity_sign_up";

    private List<ClassNotifyBean> classList;
    private MailClassNotifyAdapter classAdapter;
    /**
     * selectedClass and selectedPosition are overwritten by every click event, while signUpClass
     * keeps the item of the pending sign-up so its response updates that item even if another row
     * is tapped meanwhile.
     */
    private ClassNotifyBean selectedClass;
    private MailDetelePopupWindows deletePopup;

    private static final int liveClassType = 1;
    private MaterialDialog signUpDialog;
    // server time is estimated as serverTimeMillis + (elapsed realtime now - uptimeAtSync)
    private long uptimeAtSync;
    private long serverTimeMillis;
    private int selectedPosition;
    /**
     * True while a sign-up request is outstanding and cleared by any signUpTag response, so
     * further sign-up taps are dropped until then.
     */
    private boolean signingUp;
    private ClassNotifyBean signUpClass;
    private Dao<MailBean, Integer> mailDao;

    /**
     * Stays true until the first successful list load; until then failures replace the screen with
     * an error layout, afterwards they only show a toast.
     */
    private boolean firstLoad = true;

    @AfterViews
    void initViews() {
        // Registered before the first request so the response posted for getListTag can reach
        // onNetEvent.
        EventBus.getDefault().register(this);
        mailDao=DBhelper.getHelper().getDao(MailBean.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        classList = new ArrayList<>();
        classAdapter = new MailClassNotifyAdapter(classList);
        recyclerView.setRecyclerViewBackgroundColorRes(R.color.ffeeeef3_mail_background);
        recyclerView.removeItemDecoration();
        recyclerView.setAdapter(classAdapter);
        recyclerView.setRefreshLoadMoreListener(this);
        recyclerView.finishRefresh(false);
        // Tapping the error view shows the loading layout again and retries the same list request.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType msg) {
                showLoadingLayout();
                fetchClassList();
            }
        });
        setSuccessViewWithParent(recyclerView);
        showLoadingLayout();
        fetchClassList();
        titleBar.setTitle("课程通知");
        titleBar.setOnleftClickListener(this);
    }

    private void fetchClassList() {
        // The list request sends no body; its response is matched by getListTag.
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion", "get_course_notify_list") {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        HttpHelper helper = new HttpHelper(command, getListTag);
        helper.fetchData();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        if (event.tag.equals(getListTag)) {
            // Any response to the list request ends the pull-to-refresh indicator, whatever the
            // result.
            recyclerView.stopRefresh();
            // Result 0 is handled as success, 1 and 3 both open the login error dialog, and 10 and
            // every other code depend on firstLoad: error layout 10 or 20 on the first load, a
            // toast with failedMsg afterwards.
            switch (event.result) {
                case 0:
                    firstLoad = false;
                    JSONObject obj = event.obj;
                    Gson gson = new Gson();
                    try {
                        // A missing list or now key throws JSONException, which is caught below
                        // and shows error layout 10.
                        List<ClassNotifyBean> dataList = gson.fromJson(obj.getJSONArray("list").toString(), new TypeToken<List<ClassNotifyBean>>() {
                        }.getType());
                        // The server sends "now" in seconds. It is stored in ms with the elapsed
                        // realtime at the moment of receipt. Example: now=1000 s received at 5000 ms;
                        // at 65000 ms the estimate is 1,000,000 + 60,000 = 1,060,000 ms.
                        // Elapsed realtime is used because it cannot be changed by the user, and it
                        // keeps advancing during deep sleep.
                        serverTimeMillis = obj.getLong("now") * 1000L;
                        uptimeAtSync = SystemClock.elapsedRealtime();
                        // An empty or null list shows the empty layout; classList is not cleared
                        // on this path, so the earlier items remain in it.
                        if (dataList == null || dataList.size() == 0) {
                            showEmptyLayout();
                        } else {
                            // Replaces the items in place and redraws all rows.
                            classList.clear();
                            classList.addAll(dataList);
                            classAdapter.notifyDataSetChanged();
                            showContent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorLayout(10);
                    }

                    break;
                case 10:
                    if (firstLoad) {
                        showErrorLayout(10);
                    } else {
                        showToast(event.failedMsg);
                    }
                    break;
                case 1:
                    showLoginErrorDlg();
                    break;
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    if (firstLoad) {
                        showErrorLayout(20);
                    } else {
                        showToast(event.failedMsg);
                    }
                    break;
            }
        } else if (event.tag.equals(signUpTag)) {
            // Any response frees the sign-up guard, so the user can try again after a failure.
            signingUp = false;
            switch (event.result) {
                case 0:
                    final MaterialDialog dialog = new MaterialDialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    LinearLayout view = (LinearLayout) View.inflate(this, R.layout.layout_class_dialog, null);
                    TextView label = (TextView) view.findViewById(R.id.message);
                    // startTime is in seconds like the server's now value, hence the factor 1000
                    // before building the Date.
                    Date date = new Date(signUpClass.startTime * 1000L);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年M月dd日  HH:mm", Locale.CHINA);
                    String time=StringUtil.ToDBC("报名成功!上课时间: " + format.format(date) + "，请留意系统上课通知。");
                    time= StringUtil.filter(time);
                    SpannableString span = new SpannableString(time);
                    // Colours the first five characters of the message dark grey; 0xFF333333 is an
                    // ARGB value with full opacity.
                    span.setSpan(new ForegroundColorSpan(0xFF333333), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    label.setText(span);
                    Button okBt = (Button) view.findViewById(R.id.bt_ok);
                    dialog.setContentView(view);
                    okBt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // The flag is set on the captured item, so a later tap on it gets the
                    // already-signed-up toast in trySignUp; if indexOf cannot find that item in
                    // classList (returns -1), no row is redrawn.
                    signUpClass.signup = true;
                    int signUpIndex = classList.indexOf(signUpClass);
                    if (signUpIndex >= 0) {
                        classAdapter.notifyItemChanged(signUpIndex);
                    }
                    break;
                case 1:
                    showLoginErrorDlg();
                    break;
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.tag.equals(TAG_DELETE_ITEM)) {
            switch (event.result) {
                case 0:
                    // Removes the row chosen by the last long-click, so selectedPosition must
                    // still point at the item the delete request was built from.
                    classList.remove(selectedPosition);
                    if (classList.size() > 0) {
                        classAdapter.notifyItemRemoved(selectedPosition);
                    } else {
                        // When the last item goes, the empty view is shown, the MailBean row with
                        // id deleteType (2) is deleted and a BaseResultEvent tagged
                        // delete_detail_message_empty is posted for other subscribers; a database
                        // failure is only printed and the success toast still shows.
                        showEmptyView();
                        try {
                            mailDao.deleteById(deleteType);
                            EventBus.getDefault().post(new BaseResultEvent(0, "delete_detail_message_empty"));
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                    }
                    showToast("删除成功");
                    break;
                case 1:
                    showLoginErrorDlg();
                    break;
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClickedEvent(BaseListClickEvent event) {
        // A row tap on a live class (type 1) first compares the estimated server time with the
        // class end; type 2 opens the recorded video; any other type does nothing.
        if (event.tag.equals("MailClassNotifyAdapter_click_item_view")) {
            selectedPosition = event.getPosition();
            selectedClass = classList.get(event.getPosition());
            if (selectedClass.type == liveClassType) {
                // Example: with the estimate at 1,060,000 ms and endTime 1,050 s (1,050,000 ms)
                // the class counts as ended, so a toast is shown and the list is reloaded instead
                // of opening the live view.
                if (SystemClock.elapsedRealtime() - uptimeAtSync + serverTimeMillis > selectedClass.endTime * 1000L) {
                    showToast("课程已经结束了，请留意其他课程");
                    recyclerView.requestRefresh();
                } else {
                  ArticleNavigator.openLive(this,selectedClass.tempId,6);
                }
            } else if (selectedClass.type == 2) {
                ArticleNavigator.openVideo(this,selectedClass.tempId,6);
            }
        } else if (event.tag.equals("MailClassNotifyAdapter_click_sign_up")) {
            selectedPosition = event.getPosition();
            selectedClass = classList.get(event.position);
            trySignUp();
        }else if(event.tag.equals("mail_list_long_click_delete")){
            selectedPosition=event.getPosition();
            showDeletePopup(event.view);
        }
    }

    private void showDeletePopup(View view) {
        // The popup is built once, on the first long-click, and reused afterwards.
        if (deletePopup==null){
            deletePopup=new MailDetelePopupWindows(this);
            deletePopup.setOnItemClickListener(this);
        }
        int[] location=new int[2];
        view.getLocationInWindow(location);
        // Anchored top-centre, with y set to the row's top in the window minus 6 dp; if the row
        // sits at y = 400 px and dp2px(6) returns 12, the popup is placed at 388.
        deletePopup.showAtLocation(view,Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,location[1]-DimenUtils.dp2px(6));
    }

    @Override
    public void onDelteClicked() {
        EncryptedCommand command = new EncryptedCommand("suggestion_suggestion", "del_notify") {
            @Override
            public Object buildBody() throws JSONException {
                JSONObject object = new JSONObject();
                object.put("type", deleteType);
                // The id is read from classList at selectedPosition at the moment buildBody runs.
                object.put("id", classList.get(selectedPosition).tempId);
                return object;
            }
        };
        HttpHelper helper = new HttpHelper(command, this, TAG_DELETE_ITEM);
        helper.setShouldShowDlg(true);
        helper.fetchData();
    }

    /**
     * Checks run in order: logged in, not already signed up, then estimated server time against
     * the class window. With start 1,000 s and end 2,000 s, a now of 2,500,000 ms is past the end,
     * 1,500,000 ms lies inside [1,000,000, 2,000,000) and counts as started, and 500,000 ms is
     * before the start and goes on to submitSignUp. Both time cases that stop here also reload the
     * list.
     */
    private void trySignUp() {
        if (!DSApplication.userInfo.isLogin) {
            showLoginErrorDlg();
        } else {
            if (selectedClass.signup) {
                showToast("您已经报过名了");
            } else {
                Long nowTime = SystemClock.elapsedRealtime() - uptimeAtSync + serverTimeMillis;
                if (nowTime > selectedClass.endTime * 1000L) {
                    showToast("直播已结束，请转为录播后再查看");
                    recyclerView.requestRefresh();
                } else if (selectedClass.startTime * 1000L <= nowTime && nowTime < selectedClass.endTime * 1000L) {
                    showToast("课程已经开始了，赶快点击播放上课吧");
                    recyclerView.requestRefresh();
                } else {
                    submitSignUp();
                }
            }
        }
    }



    /**
     * Ignored while a sign-up is pending. selectedClass is copied into signUpClass first, so the
     * request body and the response handler both use that item even if the user taps another row.
     */
    private void submitSignUp() {
        if (!signingUp) {
            signingUp = true;
            signUpClass = selectedClass;
            EncryptedCommand command = new EncryptedCommand("video_video", "signup_live_video") {
                @Override
                public Object buildBody() {
                    JSONObject object = new JSONObject();
                    try {
                        // A JSONException while filling the body is only printed, and the partly
                        // filled object is still returned.
                        object.put("vdoid", signUpClass.tempId);
                        object.put("isSignup", true);
                        object.put("isIgnore", false);
                        object.put("src", LiveClassBookEvent.LCB_TYPE_MAIL);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return object;
                }

            };
            HttpHelper helper = new HttpHelper(command, signUpTag);
            helper.fetchData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops later responses from being delivered to this finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the full list; after a first success firstLoad is false, so
        // failures from here only show a toast.
        fetchClassList();
    }

    @Override
    public void onLoadMore(boolean hasMore) {
        // The list has no paging, so a load-more is ended at once.
        recyclerView.stopLoadMore();
        recyclerView.finishRefresh(false);
    }


    @Override
    public void onLeftClick() {
        finish();
    }
}
