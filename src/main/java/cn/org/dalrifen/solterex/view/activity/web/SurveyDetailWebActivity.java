/*
 * A survey page built on NormalWebActivity, so it keeps all of that page's bridge handlers and
 * payment forwarding. The static builders put a fixed page title and share extras on the intent.
 * After the parent runs, initShareAndTitle copies those extras into the share fields. Surveys
 * started through startVipSurvey carry a flag that makes onDestroy post a
 * post_data_to_refresh_SurveyFragment event.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import event.AuthStatusEvent;

@Route(path = "/app/investigationDetail")
public class SurveyDetailWebActivity extends NormalWebActivity {
    public static final String EXTRA_SURVEY_VIP_PARAS = "survery_vip_paras";

    /**
     * The page title is always the fixed survey label, and title is used only as the share title
     * when shareTitle is null or empty. A null sharePic becomes an empty string.
     */
    public static Intent buildSurveyIntent(Context context, String title, String htmlUrl, String shareContent,
                                           String shareUrl, String sharePic, String shareTitle) {
        Intent i = new Intent(context, SurveyDetailWebActivity.class);
        i.putExtra("base_web_title", "调研详情");
        i.putExtra("base_web_url", htmlUrl);
        i.putExtra("base_web_share_title", shareTitle != null && !shareTitle.isEmpty() ? shareTitle : title);
        i.putExtra("base_web_share_content", shareContent);
        i.putExtra("base_web_share_url", shareUrl);
        i.putExtra("base_web_share_pic", sharePic == null ? "" : sharePic);
        return i;
    }

    public static void startVipSurvey(Context context, String title, String url, String shareContent,
                                      String shareUrl, String sharePic, String shareTitle) {
        Intent i = buildSurveyIntent(context, title, url, shareContent, shareUrl, sharePic, shareTitle);
        i.putExtra(EXTRA_SURVEY_VIP_PARAS, true);
        context.startActivity(i);
    }

    /**
     * The survey URL doubles as the share URL and the title as the share title, with no picture.
     */
    public static void startSurveyForResult(Activity activity, String title, String url, String shareContent, int requestCode) {
        activity.startActivityForResult(buildSurveyIntent(activity, title, url, shareContent, url, "", title), requestCode);
    }

    @Override
    public String getPageTitle() {
        String pageTitle = getIntent().getStringExtra("base_web_title");
        return TextUtils.isEmpty(pageTitle) ? super.getPageTitle() : pageTitle;
    }

    @Override
    public void initShareAndTitle() {
        super.initShareAndTitle();
        // These run after the parent, so the intent values overwrite any share title, content and
        // URL it set, including ones from the page's params. The share picture is left as the
        // parent set it.
        shareTitle = getIntent().getStringExtra("base_web_share_title");
        shareContent = getIntent().getStringExtra("base_web_share_content");
        shareUrl = getIntent().getStringExtra("base_web_share_url");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleBar.show();
        titleBar.setOnRightClickListener(() -> {
            showShareDialog();
            return null;
        });
    }

    @Override
    public boolean useJsonParams() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Only intents built by startVipSurvey carry the flag. The event is posted before the
        // parent removes its EventBus and PayManager registrations.
        boolean notice = getIntent().getBooleanExtra(EXTRA_SURVEY_VIP_PARAS, false);
        if (notice) {
            AuthStatusEvent event = new AuthStatusEvent();
            event.type = "post_data_to_refresh_SurveyFragment";
            EventBus.getDefault().post(event);
        }
        super.onDestroy();
    }
}
