/*
 * Shows the help page in a web view and opens the feedback conversation from the title bar's right
 * button. After views are bound, setupViews enables JavaScript, loads the help page and labels the
 * title and right button; the back button finishes the activity.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.DSWebView;

import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_help_base)
public class HelpActivity
        extends BaseActivity
{
    @ViewById
    DSTextView titleView;
    @ViewById
    DSTextView rightButton;
    @ViewById
    Button feedbackButton;
    @ViewById
    ImageButton backButton;
    @ViewById
    DSWebView webView;

    @AfterViews
    void setupViews()
    {
        // JavaScript is enabled before loadUrl so the page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://www.clinichelp.example/app_view/market/help.html");
        titleView.setText("帮助与反馈");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("我要反馈");
    }

    @Click(R.id.bt_back)
    void onBackClicked()
    {
        finish();
    }

    @Click(R.id.tv_right_btn)
    void onFeedbackClicked()
    {
        // Feedback needs the signed-in user's conversation id; without one a toast asks the user
        // to try later and nothing is opened.
        if (!StringUtil.isEmpty(DSApplication.userInfo.getCvsid()))
        {
            MobclickAgent.onEvent(this, "click_go_to_feed_back");
            Intent intent = new Intent();
            intent.setClass(this, ConversationActivity_.class);
            // These extras tell ConversationActivity_ which conversation to open, what title to
            // show and that it is the feedback thread.
            intent.putExtra("conversation_id", DSApplication.userInfo.getCvsid());
            intent.putExtra("conversation_title", "意见反馈");
            intent.putExtra("is_feedback", true);
            startActivity(intent);
        }
        else
        {
            ToastUtil.show(this, "服务器正在开小差，请稍后再试...");
        }
    }

    @Override
    protected void onDestroy()
    {
        // Child views are removed and the web view destroyed before super.onDestroy, and the field
        // is cleared so the activity holds no reference to it.
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
