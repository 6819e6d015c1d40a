/*
 * Shows the user's point balance, invite code, sign-in state and a two-column grid of goods, and
 * opens web pages for the point journal, order search, point guide and gift exchange. initViews
 * sets up the grid, registers on EventBus and calls loadCreditInfo, which sends a request tagged
 * "get_credit_info". Replies come back as BaseNetEvent on the main thread and are routed by tag. A
 * successful load stores creditBean, which most later actions read: the journal and order clicks,
 * the share dialog, the sign-in update and goods clicks. These paths therefore need a load to have
 * succeeded first. Signing in sends a "sign_in" request; its reply adds the awarded points
 * locally, persists DSApplication.userInfo and shows an animated dialog.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.bean.CreditBean;
import cn.org.dalrifen.solterex.engine.bean.GoodBean;
import cn.org.dalrifen.solterex.engine.bean.SignInBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.OnNoFastClickListener;
import cn.org.dalrifen.solterex.view.adapter.CreditAdapter;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;
import cn.org.dalrifen.solterex.view.customview.MyNestedScrollView;
import cn.org.dalrifen.solterex.view.itemdecoration.SpaceItemDecoration;
import cn.org.dalrifen.solterex.view.layoutmanager.WrapContentGridLayoutManager;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_creadit)
public class CreditActivity extends BaseActivity {

    /**
     * This is the same list object that CreditAdapter was given. bindCreditInfo clears and refills
     * it in place, so the adapter's reference stays valid.
     */
    private List<GoodBean> goodsList;
    private CreditAdapter creditAdapter;

    /**
     * Stays null until the first successful "get_credit_info" reply and is replaced on each later
     * one. showSignInDialog changes its points and onFlag locally.
     */
    private CreditBean creditBean;
    /**
     * Built by createShareDialog on the first share click and reused after that.
     */
    private Dialog shareDialog;
    @ViewById ImageButton backButton;
    @ViewById DSTextView titleText;
    @ViewById DSTextView rightButtonText;
    @ViewById DSTextView creditText;

    @ViewById KeyWordsTextView shareCodeText;
    @ViewById DSButton shareCodeButton;
    @ViewById DSTextView yimiText;
    @ViewById DSTextView keyText;
    @ViewById DSTextView inviteInfoText;
    @ViewById LinearLayout creditJournalLayout;
    @ViewById LinearLayout searchOrderLayout;
    @ViewById RecyclerView goodsRecyclerView;
    @ViewById RelativeLayout signInLayout;
    @ViewById MyNestedScrollView scrollView;
    @ViewById DSTextView signInText;

    /**
     * Refilled on every successful load. Wechat and Moments share this object as it is, while QQ
     * and QZone copy its fields into fresh params.
     */
    private Platform.ShareParams shareParams;

    /**
     * CreditActivity_.onViewChanged calls this after every view field has been assigned, so the
     * fields here are non-null only if the layout contains their ids.
     */
    @AfterViews
    public void initViews() {

        titleText.setText("我的医米");
        rightButtonText.setText("如何赚医米?");
        rightButtonText.setVisibility(View.VISIBLE);
        setSuccessViewWithParent(scrollView);
        // 8 dp between the items of the 2-column grid, with the same 8 dp on the outer edges.
        SpaceItemDecoration baseItemDecoration = new SpaceItemDecoration(DimenUtils.dpToPx(8), 2);

        baseItemDecoration.setEdgeSpace(DimenUtils.dpToPx(8));

        // The grid lays out inside MyNestedScrollView and scrolls with it instead of scrolling on
        // its own.
        goodsRecyclerView.setNestedScrollingEnabled(false);
        goodsRecyclerView.addItemDecoration(baseItemDecoration);
        GridLayoutManager layoutManager = new WrapContentGridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        goodsList = new ArrayList<>();
        creditAdapter = new CreditAdapter(goodsList);
        goodsRecyclerView.setLayoutManager(layoutManager);
        goodsRecyclerView.setAdapter(creditAdapter);

        shareParams = new Platform.ShareParams();
        // Tapping the error view retries the load, whichever error type it shows.
        setOnErrorViewClickListener(new BaseActivity.OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                loadCreditInfo();
            }
        });
        // Registered before the first request so the result event for "get_credit_info" cannot
        // arrive unheard. Unregistering happens in onBackPressed or onDestroy.
        EventBus.getDefault().register(this);
        loadCreditInfo();
    }

    /**
     * The journal and order-search branches dereference creditBean, so they assume a load has
     * already succeeded.
     */
    @Click({R.id.bt_back, R.id.btn_share_code, R.id.rl_sign_in, R.id.ll_credit_journal, R.id.tv_right_btn, R.id.ll_search_order})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_share_code: {
                showShareDialog();
                break;
            }
            case R.id.rl_sign_in:{
                MobclickAgent.onEvent(this, "click_sign_in_button");
                signIn();
                break;
            }
            case R.id.ll_credit_journal: {
                Intent intent = new Intent(this, CreditJournalActivity.class);
                intent.putExtra(BaseWebActivity.WEB_URL, creditBean.getPointUrl());
                intent.putExtra(BaseWebActivity.WEB_TITLE, "医米流水");
                intent.putExtra(BaseWebActivity.WEB_RIGHT_TITLE, "如何赚医米?");
                startActivity(intent);
                break;
            }
            case R.id.ll_search_order: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("taget_url", creditBean.getOrderUrl());
                intent.putExtra("title", "订单查询");
                startActivity(intent);
                break;
            }
            case R.id.tv_right_btn: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("taget_url", DSUrl.CREDIT_URL);
                intent.putExtra("title", "医生站医米攻略");
                startActivity(intent);
                break;
            }
            case R.id.bt_back: {
                onBackPressed();
                break;
            }
        }
    }

    /**
     * The loading view stays up until onEventMainThread gets the "get_credit_info" reply and swaps
     * in the success or error view. The request body is null.
     */
    private void loadCreditInfo() {
        showLoadingView();

        EncryptedCommand command = new EncryptedCommand("user_user", "my_points") {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        HttpHelper httpHelper = new HttpHelper(command, this, "get_credit_info");
        httpHelper.fetchData();
    }

    // the share dialog is built on first use and reused afterwards
    private boolean shareDialogPending = true;

    /**
     * On the first call createShareDialog builds and shows the dialog, and then show is called
     * again. The topic and invite code are read from creditBean only at this first build, so later
     * reloads do not change the dialog's text.
     */
    private void showShareDialog() {
        if (shareDialogPending) {
            createShareDialog();
            shareDialogPending = false;
        }
        shareDialog.show();
    }

    /**
     * Unlike loadCreditInfo, this leaves the screen's loading view alone and sets HttpHelper's
     * show-dialog flag. The reply arrives tagged "sign_in".
     */
    private void signIn() {
        EncryptedCommand command = new EncryptedCommand("user_user", "set_signon") {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        HttpHelper httpHelper = new HttpHelper(command, this, "sign_in");
        httpHelper.setShouldShowDlg(true);
        httpHelper.fetchData();
    }

    /**
     * Both tags are handled in this one subscriber, and each branch compares against the tag, so a
     * null tag would throw. For "sign_in", codes 1 and 3 toast the server's message, 10 toasts a
     * network hint, and 20 or any other code toasts a generic server message. For
     * "get_credit_info", 10 and 20 pick the matching error view, and any other non-zero code falls
     * back to 20.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent baseNetEvent) {
        String tag = baseNetEvent.getTag();
        int result = baseNetEvent.getResult();

        if(tag.equals("sign_in")){
            switch (result) {
                case 0:
                    // The reply object is turned back into text with toString and parsed as JSON.
                    SignInBean signInBean = new Gson().fromJson(baseNetEvent.getObj().toString(), new TypeToken<SignInBean>() {
                    }.getType());
                    showSignInDialog(signInBean);
                    break;
                case 1:
                    ToastUtil.showMessage(this, baseNetEvent.getFailedMsg(), true);
                    break;
                case 3:
                    ToastUtil.showMessage(this, baseNetEvent.getFailedMsg(), true);
                    break;
                case 10:
                    ToastUtil.showToast(this, "请检查网络");
                    break;
                case 20:
                    ToastUtil.showToast(this, "服务器正在开小差，请稍后再试...");
                    break;

                default:
                    ToastUtil.showToast(this, "服务器正在开小差，请稍后再试...");
            }
        }

        if (tag.equals("get_credit_info")) {
            switch (result) {
                case 0:
                    // Replaces any previous creditBean. The share dialog, if already built, keeps
                    // the values it was built with.
                    creditBean = new Gson().fromJson(baseNetEvent.getObj().toString(), new TypeToken<CreditBean>() {
                    }.getType());
                    inviteInfoText.setText(creditBean.getShareTopic());
                    shareParams.setShareType(Platform.SHARE_TEXT);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(creditBean.getShareTitle());
                    shareParams.setText(creditBean.getShareBrief());
                    shareParams.setUrl(creditBean.getInvUrl());
                    // The same fixed image URL is used for every share target.
                    shareParams.setImageUrl("http://img.app.example/www/doctor.png");
                    // The success view is switched in before bindCreditInfo fills the fields.
                    showSuccessView();
                    bindCreditInfo();
                    break;
                case 10:
                    showErrorView(10);
                    break;
                case 20:
                    showErrorView(20);
                    break;

                default:
                    showErrorView(20);
            }
        }
    }

    /**
     * The clicked position indexes creditBean.getGoods(), which holds the same items that
     * bindCreditInfo copied into goodsList. Request code 3 is the one onActivityResult checks
     * before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent baseListClickEvent) {
        if(baseListClickEvent.getTag().equals("go_to_goods_detail")){
            String url = creditBean.getGoods().get(baseListClickEvent.getPosition()).getUrl();
            Intent intent = new Intent(this, CreditJournalActivity.class);
            intent.putExtra(BaseWebActivity.WEB_URL, url);
            intent.putExtra(BaseWebActivity.WEB_TITLE, "礼品兑换");
            intent.putExtra(BaseWebActivity.WEB_RIGHT_TITLE, "如何赚医米?");
            startActivityForResult(intent, 3);
        }
    }

    /**
     * The awarded number is added to the balance held locally rather than fetched again. For
     * example, 120 points plus getNum() of 5 shows 125. Setting onFlag to 0 makes
     * refreshSignInState disable the button.
     */
    private void showSignInDialog(SignInBean signInBean){
        creditBean.setPoints(creditBean.getPoints() + signInBean.getNum());
        refreshPoints();
        creditBean.setOnFlag(0);
        refreshSignInState();

        try {
            // Saves the application's current userInfo. This method does not modify it, and a
            // database failure is only logged.
            DBhelper.getHelper().getDao(UserInfo.class).createOrUpdate(DSApplication.userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        final Dialog dialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_sign_in, null);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView point = (TextView) layout.findViewById(R.id.tv_point);
        point.setText(String.valueOf(signInBean.getNum()));
        final View gift = layout.findViewById(R.id.iv_gift);

        // Fades the gift from opaque to clear in 500 ms and back again without end, so one full
        // blink takes 1 second.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);

        // The shake plays on the points text, and its end listener clears the gift's animation.
        // The gift therefore blinks only while the shake runs.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
        point.startAnimation(anim);
        gift.setAnimation(alphaAnimation);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gift.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Only the gift-exchange page, started with request code 3, triggers a reload, and only when
     * it returns RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // reload the points after returning from the gift exchange page
        if(requestCode==3 && resultCode == RESULT_OK) {
            loadCreditInfo();
        }
    }

    /**
     * Shows the dialog itself, and all four share buttons share a single MyClickLinster.
     */
    private void createShareDialog() {
        shareDialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View shareLayout = inflater.inflate(R.layout.dialog_share_code, null);
        DSTextView shareInfo = (DSTextView) shareLayout.findViewById(R.id.tv_invInfo);
        shareInfo.setText(creditBean.getShareTopic());
        shareDialog.setContentView(shareLayout);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();

        MyClickLinster myClickLinster = new MyClickLinster();
        shareLayout.findViewById(R.id.ll_wx).setOnClickListener(myClickLinster);
        shareLayout.findViewById(R.id.ll_circle).setOnClickListener(myClickLinster);
        shareLayout.findViewById(R.id.ll_qq).setOnClickListener(myClickLinster);
        shareLayout.findViewById(R.id.ll_msg).setOnClickListener(myClickLinster);

        // This local variable refers to the dialog's own view and hides the field of the same
        // name. The invite code is highlighted within the sentence.
        KeyWordsTextView shareCodeText = (KeyWordsTextView) shareLayout.findViewById(R.id.kwtv_my_share_code);
        shareCodeText.setKeywordText("您的邀请码是: " + creditBean.getInvCode(), creditBean.getInvCode());
    }

    /**
     * The my_share_code string resource is formatted with the invite code, and that code is then
     * passed as the keyword to highlight in the text.
     */
    private void bindCreditInfo() {
        String shareCode = creditBean.getInvCode();
        String shareCodeStr = String.format(getResources().getString(R.string.my_share_code), shareCode);
        //设置我的邀请码
        shareCodeText.setKeywordText(shareCodeStr, String.valueOf(shareCode));

        refreshSignInState();
        refreshPoints();
        keyText.setText(creditBean.getKey());
        // The list is refilled in place and the adapter notified, and then the page scrolls back
        // to the top.
        goodsList.clear();
        goodsList.addAll(creditBean.getGoods());
        creditAdapter.notifyDataSetChanged();
        scrollView.scrollToOffset(0, 0);
    }

    /**
     * yimiText is made visible here, so it appears only once a balance has been shown.
     */
    private void refreshPoints() {
        int points = creditBean.getPoints();
        creditText.setText(points + "");
        yimiText.setVisibility(View.VISIBLE);
    }

    /**
     * Only an onFlag of 0 changes the button. Any other value leaves it as it is and never
     * re-enables it.
     */
    private void refreshSignInState() {
        if(creditBean.getOnFlag() == 0) {
            signInLayout.setEnabled(false);
            signInLayout.setBackgroundResource(R.drawable.bt_sign_in_disable);
            signInText.setText("已签到");
            signInText.setEnabled(false);
        }
    }

    /**
     * The Wechat and Moments branches share shareParams unchanged. The QQ and QZone branches build
     * new params, using the URL as both title URL and site URL and the title as the site name.
     */
    class MyClickLinster extends OnNoFastClickListener {
        @Override
        public void onNoFastClick(View view) {
            switch(view.getId()) {
                case R.id.ll_wx: {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(shareListener);
                    wechat.share(shareParams);
                    break;
                }
                case R.id.ll_circle: {
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoments.setPlatformActionListener(shareListener);
                    wechatMoments.share(shareParams);
                    break;
                }
                case R.id.ll_qq: {
                    Platform.ShareParams qShareParams = new Platform.ShareParams();
                    qShareParams.setTitle(shareParams.getTitle());
                    qShareParams.setTitleUrl(shareParams.getUrl());
                    qShareParams.setText(shareParams.getText());
                    qShareParams.setImageUrl(shareParams.getImageUrl());
                    qShareParams.setSite(shareParams.getTitle());
                    qShareParams.setSiteUrl(shareParams.getUrl());
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.setPlatformActionListener(shareListener);
                    qq.share(qShareParams);
                    break;
                }
                case R.id.ll_msg:{
                    Platform.ShareParams qzoneShareParams = new Platform.ShareParams();
                    qzoneShareParams.setTitle(shareParams.getTitle());
                    qzoneShareParams.setTitleUrl(shareParams.getUrl());
                    qzoneShareParams.setText(shareParams.getText());
                    qzoneShareParams.setImageUrl(shareParams.getImageUrl());
                    qzoneShareParams.setSite(shareParams.getTitle());
                    qzoneShareParams.setSiteUrl(shareParams.getUrl());
                    Platform qZone = ShareSDK.getPlatform(QZone.NAME);
                    qZone.setPlatformActionListener(shareListener);
                    qZone.share(qzoneShareParams);
                    break;
                }
            }
        }
    }

    /**
     * Only a completed share closes the dialog. An error or a cancel shows a toast and leaves the
     * dialog open for another try.
     */
    PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            shareDialog.dismiss();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtil.showToast(CreditActivity.this, "分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtil.showToast(CreditActivity.this, "取消分享");
        }
    };


    /**
     * Unregisters from EventBus here on back; onDestroy covers other ways of leaving the screen.
     * The posted "close_dialog" event is for other subscribers.
     */
    @Override
    public void onBackPressed() {
        // Posted while still registered, before unregistering, with result code 200.
        EventBus.getDefault().post(new BaseResultEvent(200, "close_dialog"));
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onBackPressed();
    }

    /**
     * Guarded by isRegistered because onBackPressed may already have unregistered this activity.
     */
    @Override
    protected void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
