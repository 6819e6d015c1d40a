/*
 * Shows a subject's introduction page, with its title, start time, host and subject text, fee and
 * the owning studio, and lets the user follow the studio, pay, enter the subject chat, edit it or
 * share it. The screen loads everything through one network request issued from initViews, then
 * fills the views in refreshViews once the response arrives. Responses come back as EventBus
 * events on the main thread and are routed by response tag. Paying is a chain: a prepay request,
 * the PayManager payment, a pay listener callback, and finally a ticket-order report whose reply
 * updates the enter button.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import app.route.RouteHelper;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.live.create.EditLiveParam;
import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.bean.StudioInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.listener.SharePresentable;
import cn.org.dalrifen.solterex.engine.manager.CommonDialogManager;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.manager.PayManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.presenter.ShareCallback;
import cn.org.dalrifen.solterex.engine.presenter.SharePresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.SharePresenterImpl;
import cn.org.dalrifen.solterex.engine.presenter.impl.SubjectSharePresenter;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.utils.StatusBarUtil;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.SocialCustomlUtil;
import cn.org.dalrifen.solterex.utils.StatusBarUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.web.CollegeAcitivity;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.sharesdk.framework.Platform;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_subject_introduce)
public class SubjectIntroduceActivity extends BaseActivity implements SharePresentable, PayManager.OnPayListener, TitleBarView.OnLeftViewClickListener, TitleBarView.OnRightViewClickListener {

    /**
     * Response tags passed to StudioHttpHelper.addRequest; the event handlers compare responseTag
     * against them to tell the replies apart.
     */
    public static final String TAG_GET_PAY_INFO = "SubjectIntroduceActivity_tag_get_pay_info";
    public static final String REPORT_TICKET_ORDER = "report_ticket_order";
    public static final String TAG_CONCERN_STUDIO = "SubjectIntroduceActivity_tag_concern_studio";
    private static final String TAG_FETCH_SUBJECT_INFO = "SubjectIntroduceActivity_tag_fetch_subject_info";
    /**
     * Request code for opening CreateSubjectActivity in edit mode; the edited subject is applied
     * through onUpdateSubject rather than an activity result here.
     */
    private static final int REQUEST_CREATE_SUBJECT = 0x01;

    @Extra
    long studioId;

    @Extra
    long subjectId;

    @Extra
    String title;

    @Extra
    String subjectImgUrl;

    @ViewById
    DSTextView titleText;

    @ViewById
    DSTextView startTimeText;

    @ViewById
    LinearLayout masterLayout;

    @ViewById
    DSTextView masterIntroText;

    @ViewById
    LinearLayout subjectIntroLayout;

    @ViewById
    DSTextView subjectIntroText;

    @ViewById
    SimpleDraweeView subjectImage;

    @ViewById
    NestedScrollView scrollView;

    @ViewById
    DSButton enterButton;

    @ViewById
    DSButton manageButton;

    @ViewById
    RelativeLayout feeLayout;

    @ViewById
    DSTextView feeText;

    @ViewById
    SimpleDraweeView studioImage;

    @ViewById
    DSTextView studioTitleText;

    @ViewById
    DSTextView concernButton;

    @ViewById
    DSTextView subjectNumText;

    @ViewById
    DSTextView fanNumText;

    @ViewById
    TitleBarView titleBar;

    @ViewById
    FrameLayout statusContainer;

    /**
     * Both beans stay null until the fetch succeeds, so handlers that dereference them depend on
     * that first response having arrived.
     */
    private SubjectInfoBean subjectInfo;
    private StudioInfoBean studioInfo;
    /**
     * True when the studio role or the subject role in the response equals 1; it controls whether
     * the manage button is shown.
     */
    boolean isAdmin;


    /**
     * Signature from the prepay response, kept so reportTicketOrder can identify the order after
     * PayManager reports the outcome.
     */
    private String paySign;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque.
     */
    private float scrollThreshold;

    private SharePresenterImpl sharePresenter;

    /**
     * Runs once the views are bound: it registers for EventBus and pay callbacks, starts the
     * subject fetch behind a loading view, and wires up the scroll fade and the error-view retry.
     */
    @AfterViews
    void initViews() {
        EventBus.getDefault().register(this);
        // The title bar starts invisible and only appears as the page scrolls; the container is
        // padded by the status bar height so content starts below it.
        titleBar.setAlpha(0);
        statusContainer.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        titleBar.setTitle(title);
        titleBar.setOnleftClickListener(this);
        titleBar.setOnRightClickListener(this);
        manageButton.setVisibility(View.GONE);
        showLoadingView();
        requestSubjectInfo();

        PayManager.getInstance().register(this);

        StatusBarUtil.setColor(getResources().getColor(R.color.black), SubjectIntroduceActivity.this);
        scrollThreshold = DimenUtils.dp2px(45);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // fade the title bar in while scrolling down
                if (scrollY == 0) {
                    StatusBarUtil.setColor(getResources().getColor(R.color.black), SubjectIntroduceActivity.this);
                    titleBar.setAlpha(0);
                } else if (scrollY <= scrollThreshold) {
                    titleBar.setAlpha(scrollY / scrollThreshold);
                } else {
                    StatusBarUtil.setColor(getResources().getColor(R.color.navigate_color), SubjectIntroduceActivity.this);
                    titleBar.setAlpha(1);
                }
            }
        });

        // Tapping the error view repeats the same fetch, so a failed load can be retried without
        // leaving the screen.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                showLoadingView();
                requestSubjectInfo();
            }
        });

        // On the user's own studio the follow button is hidden, but it stays INVISIBLE rather than
        // GONE so the layout does not shift.
        if (studioId == DSApplication.userInfo.studioId) {
            concernButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls return it instead of the one that first
        // started the activity.
        setIntent(intent);
    }

    /**
     * Asks the subject_introduce API for this studio and subject; the reply comes back through
     * onStudioNetEvent under TAG_FETCH_SUBJECT_INFO.
     */
    private void requestSubjectInfo() {
        StudioRequest request = new StudioRequest.ApiRequestBuilder().setBody(new StudioRequest.BodyBuilder("studio_studio", "subject_introduce") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("studioId", studioId);
                body.put("subjectId", subjectId);
            }
        }).build();
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_FETCH_SUBJECT_INFO, request);
    }

    /**
     * Every BaseStudioNetEvent reaches this method, so each branch first matches the response tag.
     * Result 1 or 3 always opens the login error dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStudioNetEvent(BaseStudioNetEvent<Void> event) {
        if (event.responseTag.equals(TAG_GET_PAY_INFO)) {
            // Dismisses the loading indicator that requestPay showed.
            ToastUtil.dismiss();
            switch (event.result) {
                case 0:
                    try {
                        // The prepay fields from the response are passed straight to the payment
                        // call; a missing field throws JSONException and shows a retry toast
                        // instead of paying.
                        paySign = event.response.getString("sign");
                        PayManager.getInstance().wechatPay(event.response.getString("partnerid"),
                                event.response.getString("prepayid"),
                                event.response.getString("package"),
                                event.response.getString("noncestr"),
                                event.response.getString("timestamp"),
                                paySign);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("数据错误,请重试");
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals(TAG_CONCERN_STUDIO)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    // A success flips the local follow state and adjusts the fan count by one, so
                    // the view stays in step with the server without reloading.
                    if (studioInfo.isFans) {
                        studioInfo.isFans = false;
                        fanNumText.setText(DSUtils.intCount2Str(--studioInfo.fansNum));
                        concernButton.setText("关注");
                        concernButton.setSelected(false);
                    } else {
                        studioInfo.isFans = true;
                        fanNumText.setText(DSUtils.intCount2Str(++studioInfo.fansNum));
                        concernButton.setText("已关注");
                        concernButton.setSelected(true);
                        CommonDialogManager.showPositiveDialog(SubjectIntroduceActivity.this, getString(R.string.concern_succes_tips));
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                default:
                    // Result 502 is handled as "already following": the view switches to followed
                    // and the count goes up. The server's failure message is still shown as a
                    // toast.
                    if (event.result == 502) {// treated as subscribed
                        fanNumText.setText(DSUtils.intCount2Str(++studioInfo.fansNum));
                        concernButton.setText("已关注");
                        concernButton.setSelected(true);
                        studioInfo.isFans = true;
                        CommonDialogManager.showPositiveDialog(SubjectIntroduceActivity.this, getString(R.string.concern_succes_tips));
                    }
                    showToast(event.failedMsg);
                    break;
            }
        } else if (event.responseTag.equals(TAG_FETCH_SUBJECT_INFO)) {
            switch (event.result) {
                case 0:
                    Gson gson = new Gson();
                    try {
                        manageButton.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
                        // Gson builds both beans from the nested objects. mMembers and mPPTStatus
                        // are then read by hand from the same subject object, and a missing key
                        // there leads to the error layout with code 20.
                        subjectInfo = gson.fromJson(event.response.getJSONObject("subject").toString(), SubjectInfoBean.class);
                        studioInfo = gson.fromJson(event.response.getJSONObject("studio").toString(), StudioInfoBean.class);

                        subjectInfo.mMembers = event.response.getJSONObject("subject").getString("mMembers");
                        subjectInfo.mPPTStatus = event.response.getJSONObject("subject").getInt("mPPTStatus");

                        isAdmin = studioInfo.studioRole == 1 ||
                                subjectInfo.subjectRole == 1;
                        // The ids come from the extras rather than the response, so later requests
                        // always use the ids this screen was opened with.
                        subjectInfo.studioId = studioId;
                        subjectInfo.subjectId = subjectId;
                        if (!TextUtils.isEmpty(subjectImgUrl)) {
                            // prefer the cover passed in by the caller
                            subjectInfo.subjectImg = subjectImgUrl;
                        }

                        refreshViews();
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorLayout(20);
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                // Result 10 gets its own error layout; any other failure, including a JSON error,
                // shows layout 20.
                case 10:
                    showErrorLayout(10);
                    break;
                default:
                    showErrorLayout(20);
                    break;
            }
        }
    }

    /**
     * A subject with a url opens that page in the web activity under the base_web_url extra;
     * otherwise the studio's home page opens.
     */
    @Click(R.id.studio_layout)
    void onStudioClick() {
        if (TextUtils.isEmpty(subjectInfo.url)) {
            StudioHomeActivity.start(this, subjectInfo.studioId);
        } else {
            Intent intent = new Intent(this, CollegeAcitivity.class);
            intent.putExtra("base_web_url", subjectInfo.url);
            startActivity(intent);
        }
    }

    @Click(R.id.manage_btn)
    void onEditSubjectClick() {
        startActivityForResult(RouteHelper.putParcelableParams(new Intent(this, CreateSubjectActivity.class), new EditLiveParam(subjectInfo.studioId, subjectInfo.subjectId)), REQUEST_CREATE_SUBJECT);
    }

    @Click(R.id.enter_btn)
    void onEnterClick() {
        if (subjectInfo == null) {
            showToast("请返回后重试");
            return;
        }
        // A free subject (fee 0) or one already paid opens the chat directly; anything else starts
        // the prepay request first.
        if (subjectInfo.fee == 0 || subjectInfo.payFlag) {
            SubjectChatActvity_.intent(this).subjectTitle(subjectInfo.subjectTitle)
                    .studioId(subjectInfo.studioId).subjectId(subjectInfo.subjectId).start();
        } else {
            requestPay();
        }
    }

    @Click(R.id.concern_txt)
    void onConcernClick() {
        if (subjectInfo == null) {
            showToast("请返回后重试");
            return;
        }
        // Passes the current follow state; requestConcern sends its negation, so a follower
        // unfollows and a non-follower follows.
        requestConcern(studioInfo.isFans);
    }

    /**
     * The parameter holds the current state, so isSubscribe is sent as its inverse. The reply is
     * handled under TAG_CONCERN_STUDIO, which also closes the progress dialog.
     */
    private void requestConcern(final boolean subscribe) {
        showProgressDlg();
        StudioRequest request = new StudioRequest.ApiRequestBuilder().setBody(new StudioRequest.BodyBuilder("studio_studio", "subscribe_studio") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("studioId", studioInfo.studioId);
                body.put("isSubscribe", !subscribe);
            }
        }).build();
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_CONCERN_STUDIO, request);
    }

    /**
     * Applies the edited fields from a StudioHomeActivity_modify_subject event onto the loaded
     * subject and redraws. It assumes subjectInfo was already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateSubject(BaseResultEvent event) {
        if (event.tag.equals("StudioHomeActivity_modify_subject")) {
            SubjectInfoBean result = (SubjectInfoBean) event.obj;
            //edit result
            subjectInfo.subjectTitle = result.subjectTitle;
            subjectInfo.startTime = result.startTime;
            subjectInfo.subjectImg = result.subjectImg;
            subjectInfo.subjectMaster = result.subjectMaster;
            subjectInfo.subjectIntro = result.subjectIntro;
            subjectInfo.pageFlag = result.pageFlag;
            subjectInfo.fee = result.fee;
            refreshViews();
            LogUtils.log("onActivityResult: " + subjectInfo.toString());
        }
    }

    /**
     * Rebuilds every content view from subjectInfo and studioInfo; both must be non-null.
     */
    private void refreshViews() {
        titleText.setText(subjectInfo.subjectTitle);

        titleBar.setTitle(subjectInfo.subjectTitle);
        SimpleDateFormat startTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // startTime is in seconds; multiplying by 1000L turns it into milliseconds in long
        // arithmetic before it becomes a Date.
        startTimeText.setText(startTimeFormat.format(new Date(subjectInfo.startTime * 1000L)));
        // A subjectMaster object takes priority; without one, the plain masterIntro text is used,
        // and the whole block is hidden when that is empty too.
        if (subjectInfo.subjectMaster == null) {
            if (!TextUtils.isEmpty(subjectInfo.masterIntro)) {
                masterLayout.setVisibility(View.VISIBLE);
                masterIntroText.setText(subjectInfo.masterIntro);
            } else {
                masterLayout.setVisibility(View.GONE);
            }
        } else {
            masterLayout.setVisibility(View.VISIBLE);
            masterIntroText.setText(subjectInfo.subjectMaster.introduce);
        }
        if (TextUtils.isEmpty(subjectInfo.subjectIntro)) {
            subjectIntroLayout.setVisibility(View.GONE);
        } else {
            subjectIntroLayout.setVisibility(View.VISIBLE);
            subjectIntroText.setText(subjectInfo.subjectIntro);
        }
        manageButton.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(subjectInfo.subjectImg)) {
            subjectImage.setImageURI(Uri.parse(subjectInfo.subjectImg));
        }

        if (subjectInfo.fee != 0) {
            feeLayout.setVisibility(View.VISIBLE);
            // The fee is held in hundredths of the shown amount: a fee of 990 is formatted as 9.9.
            feeText.setText(getString(R.string.fares_cost, subjectInfo.fee / 100f));
        } else {
            feeLayout.setVisibility(View.GONE);
        }

        studioImage.setImageURI(studioInfo.studioImg);
        studioTitleText.setText(studioInfo.studioTitle);
        subjectNumText.setText(String.valueOf(studioInfo.subjectNum));
        fanNumText.setText(DSUtils.intCount2Str(studioInfo.fansNum));
        concernButton.setText(studioInfo.isFans ? "已关注" : "关注");
        concernButton.setSelected(studioInfo.isFans);

        updateEnterButton();
    }

    /**
     * Selected state and label follow the same free-or-paid test that onEnterClick uses.
     */
    private void updateEnterButton() {
        if (subjectInfo.fee == 0 || subjectInfo.payFlag) {
            enterButton.setSelected(true);
            enterButton.setText(R.string.enter_subject);
        } else {
            enterButton.setSelected(false);
            enterButton.setText(R.string.pay_and_enter);
        }
    }

    @Override
    public SharePresenter initSharePresent() {
        return sharePresenter;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * The share presenter is built on the first click and reused afterwards. Every completed share
     * triggers a share_points request.
     */
    @Override
    public void onRightClick() {
        if (subjectInfo != null) {
            if (sharePresenter == null) {
                sharePresenter = new SharePresenterImpl();
                SubjectSharePresenter subjectSharePresenter = new SubjectSharePresenter(this,
                        subjectInfo.subjectTitle, subjectInfo.subjectId);
                sharePresenter.setPresenter(subjectSharePresenter);
                sharePresenter.setShareCallback(new ShareCallback() {
                    @Override
                    public void onShareComplete(Platform platform, int action, HashMap<String, Object> hashMap, ShareInfoBean shareInfoBean) {
                        requestSharePoints();
                    }
                });
            }
            // QQ and QQ Zone are switched off for this share, and a fixed icon is used when the
            // subject has no share image.
            sharePresenter.share(this, new ShareInfoBean()
                    .setHasQQZoneItem(false)
                    .setHasQQItem(false)
                    .setShareTitle(subjectInfo.shareTitle)
                    .setShareBrief(subjectInfo.shareBrief)
                    .setShareUrl(subjectInfo.shareUrl)
                    .setShareImg(TextUtils.isEmpty(subjectInfo.shareImg) ?
                            "http://cdn.example/subjectIcon.png" : subjectInfo.shareImg)
                    .setId(studioId));
        } else {
            showToast("数据尚未加载完毕");
        }
    }

    /**
     * Reports the share with type 2 and the subject id. It sends no response tag, so none of the
     * handlers here react to its reply.
     */
    private void requestSharePoints() {
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("ent_hh",
                "share_points") {

            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("type", 2);
                body.put("type_id", subjectInfo.subjectId);
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Everything registered in initViews is undone here, and pending requests keyed by this
     * activity's toString() are cancelled before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        PayManager.getInstance().unregister();
        StudioHttpHelper.getInstance().cancelRequest(toString());
        if (sharePresenter != null) {
            sharePresenter.release();
            sharePresenter = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Asks the server for a prepay order; the reply is handled under TAG_GET_PAY_INFO in
     * onStudioNetEvent.
     */
    private void requestPay() {
        ToastUtil.showLoading(this);
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio",
                "wechat_ticket_prepay_generate") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("studioId", subjectInfo.studioId);
                body.put("subjectId", subjectInfo.subjectId);
                body.put("appid", "YOUR_WECHAT_APP_ID");
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_GET_PAY_INFO, request);
    }

    /**
     * The pay callbacks report the order with status 2 for success, 4 for failure and 3 for
     * cancel; only status 2 changes the screen.
     */
    @Override
    public void onPaySuccess() {
        reportTicketOrder(2);
    }

    @Override
    public void onPaying() {

    }

    @Override
    public void onPayFailed() {
        ToastManager.getInstance().showPayToast(false);
        reportTicketOrder(4);
    }

    @Override
    public void onPayCancel() {
        ToastManager.getInstance().showPayToast(false);
        reportTicketOrder(3);
    }

    /**
     * Sends the saved paySign with the outcome. The status is also passed to addRequest and comes
     * back as event.t in onReportEvent.
     */
    private void reportTicketOrder(final int status) {
        showProgressDlg();
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio",
                "confirm_ticket_order") {

            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("sign", paySign);
                body.put("status", status);
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), REPORT_TICKET_ORDER, request, status);
    }

    /**
     * Because BaseStudioNetEvent is generic, this also receives the other replies; it closes the
     * progress dialog on every one, and the tag check limits the rest.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReportEvent(BaseStudioNetEvent<Integer> event) {
        closeProgressDlg();
        if (event.responseTag.equals(REPORT_TICKET_ORDER)) {
            // A confirmed payment marks the subject as paid and updates the enter button, so the
            // next tap enters the chat. A failed confirmation warns the user not to pay again.
            if (event.t == 2) {
                if (event.result == 0) {
                    ToastManager.getInstance().showPayToast(true);
                    subjectInfo.payNum++;
                    subjectInfo.payFlag = true;
                    updateEnterButton();
                } else {
                    DialogManager.showWaringDialog(this, "网络不稳定，如果您已支付过，" +
                            "请勿重复支付，您可以尝试重新进入页面。如果仍然有问题，请通过【意见反馈】留言。");
                }
            }
        }
    }

}
