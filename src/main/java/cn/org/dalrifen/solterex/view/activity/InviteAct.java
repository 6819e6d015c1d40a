/*
 * Shows the user's invite code and lets the user share an invite link. setupViews registers this
 * activity with the share utility and the EventBus, colours the code, shows a loading layout and
 * sends the my_invite request. onInviteInfo picks the response event out by tag, fills the hint
 * text and stores the link, title and brief used for sharing. Share outcomes come back as toasts
 * through the PlatformActionListener callbacks, and onDestroy removes both registrations made in
 * setupViews.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.utils.SocialCustomlUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;

@EActivity(R.layout.act_invite)
public class InviteAct extends BaseActivity implements PlatformActionListener {

    /* =================== 绑定的视图 =================== */
    @ViewById
    LinearLayout container;
    @ViewById
    DSTextView hintView;
    @ViewById
    DSTextView titleView;
    @ViewById
    DSTextView codeView;

    /* =================== 接口常量 =================== */
    private static final String INFO_TAG = "InviteAct_get_info";

    /* =================== app parameters =================== */
    private String inviteUrl;
    private String shareTitle;
    private String shareBrief;

    @AfterViews
    public void setupViews(){
        titleView.setText("邀请好友");
        SocialCustomlUtil.getInstance().addShareActionListener(this);
        EventBus.getDefault().register(this);
        SpannableString codeText = new SpannableString(
                "我的邀请码: " + DSApplication.userInfo.invCode);
        // The code follows the 7-character prefix, so for a code of ABC the coloured span covers
        // characters 7 to 10.
        int indexOfKey = codeText.toString().indexOf(DSApplication.userInfo.invCode);
        codeText.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.navigate_color)),
                indexOfKey, indexOfKey + DSApplication.userInfo.invCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        codeView.setText(codeText);
        setSuccessViewWithParent(container);
        // Tapping the error view retries: it shows the loading layout again and resends the same
        // request.
        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType viewType) {
                showLoadingLayout();
                fetchInviteInfo();
            }
        });
        showLoadingLayout();
        fetchInviteInfo();
    }

    private void fetchInviteInfo() {
        // Builds the my_invite command under user_user with a null body and sends it tagged with
        // INFO_TAG; the reply is handled in onInviteInfo.
        EncryptedCommand checkCommand = new EncryptedCommand(
                "user_user",
                "my_invite"
                ) {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        HttpHelper helper = new HttpHelper(checkCommand, INFO_TAG);
        helper.fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInviteInfo(BaseNetEvent event){
        // Every BaseNetEvent reaches this subscriber on the main thread, so the tag check drops
        // events that belong to other requests.
        if (event.tag.equals(INFO_TAG)){
            switch (event.result){
                // Result 0 fills the screen; 10 and 20 show the matching error layout; 1 and 3
                // show the login error dialog. Any other result, or a JSONException below, leaves
                // the loading layout showing.
                case 0:
                    try {
                        String topicStr = event.getObj().getString("shareTopic");
                        String keyStr = event.getObj().getString("highlight");
                        // If highlight does not occur in shareTopic, indexOf returns -1 and
                        // the topic is shown without a colour span.
                        int indexOfKey = topicStr.indexOf(keyStr);
                        SpannableString span = new SpannableString(topicStr);
                        if (indexOfKey >= 0) {
                            span.setSpan(
                                    new ForegroundColorSpan(getResources().getColor(R.color.navigate_color)),
                                    indexOfKey, indexOfKey + keyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            );
                        }
                        hintView.setText(span);
                        inviteUrl = event.getObj().getString("invUrl");
                        shareTitle = event.getObj().getString("shareTitle");
                        shareBrief = event.getObj().getString("shareBrief");
                        showSuccessLayout();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 10:showErrorLayout(10);break;
                case 20:showErrorLayout(20);break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
            }
        }
    }

    @Click({
            R.id.bt_back,R.id.ll_wx,R.id.ll_circle,R.id.ll_qq,R.id.ll_msg
    })
    public void onShareViewClicked(View v){
        // Each share button passes its own number with the same title, brief and URL; the outcome
        // is reported through onComplete, onError or onCancel.
        switch (v.getId()){
            case R.id.bt_back:
                finish();
                break;
            case R.id.ll_wx:
                SocialCustomlUtil.getInstance().shareInfo(
                        1,
                        shareTitle,
                        shareBrief,
                        inviteUrl);
                break;
            case R.id.ll_circle:
                SocialCustomlUtil.getInstance().shareInfo(
                        2,
                        shareTitle,
                        shareBrief,
                        inviteUrl);
                break;
            case R.id.ll_qq:
                SocialCustomlUtil.getInstance().shareInfo(
                        3,
                        shareTitle,
                        shareBrief,
                        inviteUrl);
                break;
            case R.id.ll_msg:
                SocialCustomlUtil.getInstance().shareInfo(
                        4,
                        shareTitle,
                        shareBrief,
                        inviteUrl);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        showToast("取消分享");
    }

    @Override
    protected void onDestroy() {
        // Unregisters from both the share utility and EventBus, matching the registrations in
        // setupViews, so neither keeps calling a destroyed activity.
        super.onDestroy();
        SocialCustomlUtil.getInstance().removeShareActionListener(this);
        EventBus.getDefault().unregister(this);
    }
}
