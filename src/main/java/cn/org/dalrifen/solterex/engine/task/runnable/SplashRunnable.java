/*
 * Routes the app away from the splash screen as soon as an instance is constructed: it builds a
 * stack of intents, starts them together and finishes the splash activity. A logged-out user is
 * sent to the login screen alone. A logged-in user gets MainActivity, carrying over any
 * push-message extras. When a splash ad is given, that user also gets either a router URL attached
 * to the main intent or a second intent chosen by the ad's content type. Every ad handled for a
 * logged-in user is reported as clicked, whichever branch it takes.
 */
package cn.org.dalrifen.solterex.engine.task.runnable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics;
import cn.org.dalrifen.solterex.analytics.sensor.From4;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams;
import cn.org.dalrifen.solterex.engine.bean.BootAnimationBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams;
import cn.org.dalrifen.solterex.engine.bean.VideoTopicParam;
import cn.org.dalrifen.solterex.engine.constant.StudioConstants;
import cn.org.dalrifen.solterex.utils.TempJumpH5Util;
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.view.activity.RankActivityNew;
import cn.org.dalrifen.solterex.view.activity.SplashTransparentJumpActivity;
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity;
import cn.org.dalrifen.solterex.view.activity.UpgradeActivity;
import cn.org.dalrifen.solterex.view.activity.VideoTopicActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页启动页逻辑处理
 */

public class SplashRunnable {
    /**
     * Extra key under which MainActivity receives the ad's router URL.
     */
    public static final String ROUTE_KEY = "splashRoute";
    private WeakReference<Activity> activityRef;
    /**
     * Splash ad to act on; when it is null, only the main or login screen opens.
     */
    private BootAnimationBean.InfoBean infoBean;

    public SplashRunnable(Activity activity, BootAnimationBean.InfoBean infoBean) {
        this.activityRef = new WeakReference<>(activity);
        this.infoBean = infoBean;
        // Routing happens in the constructor, so creating the object immediately starts the next
        // screens and finishes the activity.
        routeToStartPage();
    }



    private void routeToStartPage() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Intent receiveIntent = activity.getIntent();
        // -1 marks an intent that did not come from a push message; only other values are
        // forwarded.
        int messageType = receiveIntent.getIntExtra("推送消息类型", -1);
        DSApplication.tag = "Init";

        // Holds the base screen first and an optional ad target second; startActivities puts the
        // last intent on top, so backing out of the ad lands on the main screen.
        List<Intent> intentList = new ArrayList<>(2);
        Intent intent = new Intent();
        //已登录直接进入MainActivity，否则进入登录页
        boolean login = DSApplication.userInfo.uid > 0 ;
        Class<?> clz = login? MainActivity.class : LoginActivityNew.class;
        intent.setClass(activity,clz);
        intentList.add(intent);
        if (login) {
            if (messageType != -1) {
                intent.putExtra("推送消息类型", messageType);
                // When a push type is present, all extras of the splash intent are copied, not
                // just the message type.
                Bundle bundle = activity.getIntent().getExtras();
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
            }
            if (infoBean != null) {
                String routerUrl = infoBean.routerUrl;
                Intent to = null;
                //广告跳转
                if (TextUtils.isEmpty(routerUrl)) {
                    switch (infoBean.contentType) {
                        case 1:
                            // A missing share title and brief fall back to the ad title and the
                            // app name before the web intent is built.
                            if (TextUtils.isEmpty(infoBean.shareTitle)) {
                                infoBean.shareTitle = infoBean.title;
                            }
                            if (TextUtils.isEmpty(infoBean.shareBrief)) {
                                infoBean.shareBrief = activity.getResources().getString(R.string.app_name);
                            }
                            to = TempJumpH5Util.setAdWebClass(activity, infoBean.title, infoBean.target,infoBean.shareTitle,infoBean.shareBrief,infoBean.shareImg, infoBean.shareUrl);
                            break;
                        case 2:
                            to = CourseDetailActivity.setIntent(activity, new CourseDetailArg(1, infoBean.typeId, 1910014, 0L), null);
                            break;
                        case 3:
                            to = ArticleDetailActivity.createIntent(activity,new ArticleDetailParams(infoBean.typeId, 1910014, infoBean.title),null );
                            break;
                        case 4:
                            to = SplashTransparentJumpActivity.createIntent(activity);
                            break;
                        case 5:
                            to = ArticleTopicDetailActivity.buildIntent(activity, new ArticleTopicDetailParams(infoBean.typeId, 1910014, 1), infoBean.target);
                            break;
                        case 6:
                            to = StudioHomeActivity.createIntent(activity,infoBean.typeId, null);
                            break;
                        case 7:
                            // Starts as a blank intent that each live branch either replaces or
                            // gives a class.
                            to = new Intent();
                            int subjectType = infoBean.subjectType;
                            if (StudioConstants.isTencentLive(subjectType)) {
                                //腾讯直播
                                to = SplashTransparentJumpActivity.createLiveIntent(activity, subjectType, new SubjectDetailParams(infoBean.typeId, 1910014));
                            } else if (StudioConstants.isAgoraLive(subjectType)) {
                                //声网直播
                                to.setClass(activity, BaseH5Activity.class);
                                // The H5 page receives data only when linkUrl is set; otherwise it
                                // opens without extras from here.
                                if (!TextUtils.isEmpty(infoBean.linkUrl)) {
                                    BaseH5Activity.setIntentData(to, infoBean.linkTitle, From4.liveFrom4Url(infoBean.linkUrl, 1910014));
                                }
                            } else {
                                // Subject types that are neither live kind open the upgrade
                                // screen.
                                to.setClass(activity, UpgradeActivity.class);
                            }
                            break;
                        case 8:
                            to = VideoTopicActivity.createIntent(activity, new VideoTopicParam(infoBean.title, infoBean.typeId), null);
                            break;
                        case 9:
                            to = RankActivityNew.createIntent(activity, 1L);
                            break;
                        case 1111:
                            // An empty target leaves the intent null, so no ad screen is added.
                            if (!TextUtils.isEmpty(infoBean.target)) {
                                to = new Intent(activity, BaseH5Activity.class);
                                BaseH5Activity.setIntentData(to,infoBean.linkTitle,infoBean.target);
                            }
                            break;
                        case 13:
                            to = CourseDetailActivity.setIntent(activity,new CourseDetailArg(13,infoBean.typeId,1910014,0L),null);
                            break;
                        // Unknown content types add no second screen but are still tracked as
                        // clicks below.
                        default:
                            break;
                    }
                } else {
                    //路由跳转
                    intent.putExtra(ROUTE_KEY, routerUrl);
                }
                //广告点击
                AdAnalytics.trackAdClick(infoBean.advertsId,infoBean.title,
                        AdAnalytics.getSplashContentType(infoBean.contentType), 7, null, 0);
                // Null when the content type is unknown, the 1111 target is empty, or a router URL
                // was used.
                if (to != null) {
                    intentList.add(to);
                }
            }
            intent.setClass(activity, MainActivity.class);
        }
        // The splash activity is finished right after the stack starts, so it is not left
        // underneath it.
        activity.startActivities(intentList.toArray(new Intent[intentList.size()]));
        activity.finish();
    }


}
