/*
 * Sends taps on banners, adverts and push messages to app screens. When the data carries a router
 * URL, Router opens it; otherwise a type code picks a specific activity to start.
 * handlePushMessage parses the push JSON, tracks the click, picks a target by notType, and after
 * navigating sends a push-click event and logs the push source. handleBannerClick and
 * handleAdvertClick follow the same pattern for banner and advert beans, then send an ad-click
 * event. The rest are small launchers for the upgrade, exam, auth, guide, AI and mini-program
 * pages, plus a sender of engine-handler messages.
 */
package cn.org.dalrifen.solterex.utils;

import app.guide.GuideNavigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ai.AiHomeActivity;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity;
import cn.org.dalrifen.solterex.drug.DrugDetailParams;
import cn.org.dalrifen.solterex.drug.DrugHomeActivity;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.engine.bean.MessageCenterParams;
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams;
import cn.org.dalrifen.solterex.engine.bean.VideoTopicParam;
import cn.org.dalrifen.solterex.guide.bean.GuideData;
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams;
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody;
import cn.org.dalrifen.solterex.view.activity.ArticleTopicDetailActivity;
import cn.org.dalrifen.solterex.view.activity.AuthStatusActivity;
import cn.org.dalrifen.solterex.view.activity.AuthStep1Activity;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity;
import cn.org.dalrifen.solterex.view.activity.ClinicalGuideActivity;
import cn.org.dalrifen.solterex.view.activity.CouponActivity;
import cn.org.dalrifen.solterex.view.activity.DrugInstructionActivity;
import cn.org.dalrifen.solterex.view.activity.ExamWebActivity;
import cn.org.dalrifen.solterex.view.activity.InviteFriendActivity;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.view.activity.MedicalFormulaActivity;
import cn.org.dalrifen.solterex.view.activity.MedicineMeetingDetailActivity;
import cn.org.dalrifen.solterex.view.activity.MessageCenterActivity;
import cn.org.dalrifen.solterex.view.activity.RankActivityNew;
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity;
import cn.org.dalrifen.solterex.view.activity.UpgradeActivity;
import cn.org.dalrifen.solterex.view.activity.VideoTopicActivity;
import cn.org.dalrifen.solterex.view.activity.YiMiTaskActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.device.ApiResponse2;

import app.presenter.ErrorToastApiObserver;

import org.jetbrains.annotations.Nullable;

import app.constants2.LogHelper;
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import app.report.StatisticTracker;
import app.model.ExamResult;
import app.route.Router;
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager;
import api.ApiClient;

/**
 * Launches application pages from server data, such as banners, push messages and
 * advertisements, see {@link Router}.
 */
public final class DeepLinkHelper {
    // 发送事件到 AppEngine
    public static void sendEngineMessage(int msgWhat) {
        // Posts a Message whose what is msgWhat to the engine's handler; when the engine has no
        // handler the event is dropped without error.
        Handler h = AppEngine.getInstance().getHandler();
        if (h != null) {
            Message.obtain(h, msgWhat).sendToTarget();
        }
    }

    public static void openUpgradePage(@Nullable Context context) {
        // A null context does nothing; any other context starts UpgradeActivity with an explicit
        // intent.
        if (context == null) return;
        context.startActivity(new Intent(context, UpgradeActivity.class));
    }

    public static void openExamWebPage(Context context) {
        // The context must be a BaseActivity, since it is cast in order to bind the exam-URL
        // request to that activity's lifecycle; any other Context makes the cast throw.
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.bindToLifecycle(ApiClient.getInstance().getContentService().getKsbdUrl(new EmptyRequestBody())).subscribe(new ErrorToastApiObserver<ApiResponse2<ExamResult>>(baseActivity) {
            @Override
            public void showError(String error, int code) {
                // Server code 301 shows the bind-phone dialog in place of the default error
                // handling; every other code goes to the parent observer.
                if (code == 301) {
                    DialogManager.showBindPhoneDialog(context);
                } else {
                    super.showError(error, code);
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResponse2<ExamResult> examResultApiResponse) {
                // On success the exam web page opens with the link URL taken from the response
                // body.
                ExamWebActivity.start(context, examResultApiResponse.body.getUrlLink());
            }
        });
    }

    /**
     * 打开认证页面<br>
     * authFlag 不为 0 时跳转到{@linkplain AuthStatusActivity 认证状态页面}<br>
     * 否则从第一步开始认证流程
     *
     * @param context 上下文
     */
    public static void openAuthPage(Context context) {
        if (context == null) return;
        // DSApplication.userInfo must be non-null here, because its authFlag is read directly.
        if (DSApplication.userInfo.authFlag != 0) {
            context.startActivity(new Intent(context, AuthStatusActivity.class));
        } else {
            AuthStep1Activity.start(context);
        }
    }

    public static void openGuideFromJson(Activity activity, String param, JsonObject object, int pushCode) {
        GuideData guide = new GuideData();
        // 参数本身能解析为 GuideData 时直接使用
        GuideData parsedGuide = JsonUtils.fromJsonWithType(param, GuideData.class);
        // A non-null parse of the whole push string wins, and the fields of the JsonObject are
        // then ignored.
        if (parsedGuide != null) {
            GuideNavigator.openGuide(activity, parsedGuide, pushCode);
            return;
        }
        // Fallback: the guide is built field by field from the payload, starting with the fields
        // shared by every source.
        guide.setGuideId(JsonUtils.getLongOrDefault(object, "guideId"));
        guide.setLinkUrl(JsonUtils.getStringOrEmpty(object, "linkUrl"));
        guide.setJumpOut(JsonUtils.getIntOrDefault(object, "jumpOut"));
        int source = JsonUtils.getIntOrDefault(object, "source");
        guide.setOnlineTime(JsonUtils.getLongOrDefault(object, "onlineTime"));
        guide.setSource(source);
        // Source 0 adds only the PDF URL and source 2 adds the document fields. Any other source
        // opens with the shared fields alone; for example, source 1 carries guideId, linkUrl,
        // jumpOut, onlineTime and source.
        if (source == 0) {
            guide.setPdfUrl(JsonUtils.getStringOrEmpty(object, "pdfUrl"));
        } else if (source == 2) {
            guide.setCmaGuideId(JsonUtils.getLongOrDefault(object, "cmaGuideId"));
            guide.setDocType(JsonUtils.getStringOrEmpty(object, "docType"));
            guide.setSubjectId(JsonUtils.getStringOrEmpty(object, "subjectId"));
            guide.setSiteId(JsonUtils.getIntOrDefault(object, "siteId"));
            guide.setTplContent(JsonUtils.getStringOrEmpty(object, "tplContent"));
        }
        GuideNavigator.openGuide(activity, guide, pushCode);
    }

    public static void handlePushMessage(Activity activity, String param, int pushCode) {
        // Every push entry point ends here; pushCode selects the source name that is logged at the
        // end.
        final String extraMessage = LogHelper.getSourceName(pushCode);

        JsonObject payload = null;
        try {
            // Any parse failure, including valid JSON that is not an object (Gson's
            // getAsJsonObject throws for it), is caught and logged at debug level, which leaves
            // payload null.
            payload = JsonParser.parseString(param).getAsJsonObject();
        } catch (Exception e) {
            LogUtils.d(e);
        }
        if (null == payload) {
            // Without a payload nothing is opened or tracked; only the source name is logged.
            LogHelper.log(extraMessage);
            return;
        }
        // 消息点选
        StatisticTracker.trackClick(JsonUtils.getStringOrEmpty(payload, "streamGuidanceData"));
        // Click and stream tracking run for every parsed payload, before any routing and even if a
        // case later stops on an error dialog.
        StatisticTracker.trackStreamData(JsonUtils.getStringOrEmpty(payload, "stream"));

        final String routerUrlKey = "routerUrl";
        // A non-empty routerUrl takes over navigation: the switch below then only fills desc and
        // trackType, and Router.openFromPush opens the URL after it.
        String url = JsonUtils.getStringOrEmpty(payload, routerUrlKey);
        // 没有 routerUrl 时按 notType 在应用内跳转
        boolean isInner = AppTextUtils.isEmpty(url);
        // 兼容 notType 与 noteType 两种字段名
        String notType = JsonUtils.getStringOrEmpty(payload, "notType");
        if ("".equals(notType)) {
            notType = JsonUtils.getStringOrEmpty(payload, "noteType");
        }
        // With no type at all, a payload that has a router URL is still opened, but no push-click
        // event or source log is sent; without a URL, an error dialog is shown and the source is
        // logged.
        if ("".equals(notType)) {
            if (isInner) {
                DialogManager.showErrorDlg(activity, R.string.message_center_an_error_occurred);
                LogHelper.log(extraMessage);
            } else {
                Router.openFromPush(url);
            }
            return;
        }
        // id is the target content id for most types; the -1 checks below treat that value as
        // missing.
        long id = JsonUtils.getLongOrDefault(payload, "typeId");
        String pushTitle = JsonUtils.getStringOrEmpty(payload, "pushTitle");
        long pushId = JsonUtils.getLongOrDefault(payload, "pushId");
        // trackType and desc start as 0 and the coupon-list label, and cases 23 and 35 keep that
        // desc. Any case that returns early after an error dialog skips both the event and the
        // log.
        int trackType = 0;
        String desc = "优惠券列表";

        String linkUrl = JsonUtils.getStringOrEmpty(payload, "linkUrl");
        String linkTitle = JsonUtils.getStringOrEmpty(payload, "linkTitle");
        // Each case navigates only when isInner, but it always sets desc and trackType, so the
        // push-click event names the target type either way.
        switch (notType) {
            case "0"://web
                if (isInner) {
                    if (-1 == id) {
                        DialogManager.showErrorDlg(activity, R.string.message_center_message_id_null);
                        return;
                    }
                    ArticleDetailParams params = new ArticleDetailParams(id, pushCode, linkTitle);
                    // Push code 1910011 gives the article place source 5; other codes leave the
                    // default.
                    if (pushCode == 1910011) {
                        params.setPlaceSource(5);
                    }
                    ArticleDetailActivity.start(activity, params);
                }
                desc = "文章详情";
                trackType = 1;
                break;
            case "1"://直播
                if (isInner) {
                    if (-1 == id) {
                        DialogManager.showErrorDlg(activity, R.string.message_center_lesson_id_null);
                        return;
                    }
                    // Live-course pushes use course type 1 with the push code and a zero trailing
                    // long; case 39 uses type 13 for the same activity.
                    CourseDetailActivity.start(activity, new CourseDetailArg(1, id, pushCode, 0L));
                }
                trackType = 2;
                desc = "课程详情";
                break;
            case "2"://第三方H5
                if (isInner) {
                    if ("".equals(linkUrl)) {
                        DialogManager.showErrorDlg(activity, R.string.third_js_url_null);
                        return;
                    }
                    WebNavigator.openWebWithDescription(activity, linkTitle, JsonUtils.getStringOrEmpty(payload, "pushDesc"), linkUrl);
                }
                trackType = 4;
                desc = "外链";
                break;
            // Types 3, 4 and 26 open the message center on page 1; types 6, 12 and 27 open it on
            // page 0.
            case "3": // 站长来信
            case "4":
            case "26":
                if (isInner) {
                    MessageCenterActivity.start(activity, new MessageCenterParams(1));
                }
                desc = "消息-站长来信";
                trackType = 13;
                break;
            case "5":
                if (isInner) {
                    if ("".equals(linkUrl)) {
                        DialogManager.showErrorDlg(activity, R.string.second_js_url_null);
                        return;
                    }
                    WebNavigator.openWebPage(activity, activity.getString(R.string.shipping_notice), linkUrl);
                }
                trackType = 14;
                desc = "外链";
                break;
            case "6": // 互动消息
            case "12":
            case "27":
                if (isInner) {
                    MessageCenterActivity.start(activity, new MessageCenterParams(0));
                }
                desc = "消息-互动消息";
                trackType = 12;
                break;
            case "7": // 话题详情
                if (isInner) {
                    SubjectDetailParams params = new SubjectDetailParams(id, pushCode);
                    // subjectType from the payload chooses how the subject detail opens, and it is
                    // passed apart from the id and push code.
                    SubjectDetailLoader.openSubjectDetail(activity, JsonUtils.getIntOrDefault(payload, "subjectType"), params);
                }
                desc = "话题详情";
                trackType = 3;
                break;
            case "22": // 优惠券
                if (isInner) {
                    if ("".equals(linkUrl)) {
                        DialogManager.showErrorDlg(activity, R.string.get_coupon_url_fail);
                        return;
                    }
                    BaseH5Activity.openH5PageWithTitle(activity, activity.getString(R.string.lable_coupon_staff_list), linkUrl);
                }
                desc = "优惠券";
                trackType = 6;
                break;
            case "23": // 优惠券
                if (isInner) {
                    // A coupon push is tied to a phone number. An empty number shows an error, and
                    // a number that differs from the logged-in user's asks the user to switch
                    // accounts. Only a matching number opens the coupon page.
                    String phone = JsonUtils.getStringOrEmpty(payload, "phone");
                    if ("".equals(phone)) {
                        DialogManager.showErrorDlg(activity, R.string.coupon_phone_err);
                        return;
                    }
                    // 推送的手机号与当前账号不一致时提示切换账号
                    if (!phone.equals(DSApplication.userInfo.phone)) {
                        new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                                .setTitle(R.string.coupon_title)
                                .setMessage(R.string.coupon_err)
                                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                    dialog.dismiss();
                                    // Reports the dialog button click to the analytics auto-track
                                    // helper after dismissing.
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                })
                                .setPositiveButton(R.string.coupon_swith_account, (dialog, which) -> {
                                    dialog.dismiss();
                                    // finish() only schedules the close, so the activity can still
                                    // be used as the Context that starts login on the next line.
                                    activity.finish();
                                    LoginActivityNew.start(activity);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                })
                                .show();
                        return;
                    }
                    CouponActivity.launch(activity);
                }
                trackType = 5;
                break;
            case "24": //专栏
            case "32":
                if (isInner) {
                    // Column pushes pass linkUrl along with the params; types 24 and 32 share this
                    // path.
                    ArticleTopicDetailParams params = new ArticleTopicDetailParams(id, pushCode, 1);
                    ArticleTopicDetailActivity.start(activity, params, linkUrl);
                }
                desc = "专栏阅读";
                trackType = 7;
                break;
            case "25":// 医学会议
                if (isInner) {
                    MedicineMeetingDetailActivity.start(activity, id, false);
                }
                desc = "医学会议";
                trackType = 10;
                break;
            case "28": // 签到任务
            case "29":
                if (isInner) {
                    YiMiTaskActivity.start(activity, pushCode);
                }
                desc = "签到任务";
                trackType = 11;
                break;
            case "30": // 调研
                if (isInner) {
                    // This survey call passes no share URL or picture, unlike the banner survey
                    // path, which passes the bean's.
                    WebNavigator.openWebSurvey(activity,
                            activity.getString(R.string.message_center_questionnaire),
                            linkUrl, JsonUtils.getStringOrEmpty(payload, "pushDesc"), null, null, pushTitle);
                }
                desc = "调研";
                trackType = 9;
                break;
            case "35":
                if (isInner) {
                    CouponActivity.launch(activity);
                }
                trackType = 5;
                break;
            case "36": // 邀请好友
                if (isInner) {
                    activity.startActivity(new Intent(activity, InviteFriendActivity.class));
                }
                desc = "邀请好友";
                trackType = 0;
                break;
            case "37": // 用药说明书
                if (isInner) {
                    // The drug id is read from the fieldId key, separately from typeId.
                    String drugFindId = JsonUtils.getStringOrEmpty(payload, "fieldId");
                    DrugInstructionActivity.start(activity, new DrugDetailParams(id, pushCode, drugFindId));
                }
                desc = "用药说明书";
                trackType = 15;
                break;
            case "38": // 指南详情页
                if (isInner) {
                    // Guide pushes pass on the raw param string, so openGuideFromJson can first
                    // try to parse the whole push as a GuideData.
                    openGuideFromJson(activity, param, payload, pushCode);
                }
                desc = "指南详情页";
                trackType = 16;
                break;
            case "39": // 课程详情
                if (isInner) {
                    CourseDetailActivity.start(activity, new CourseDetailArg(13, id, pushCode, 0L));
                }
                desc = "课程详情";
                trackType = 17;
                break;
            case "40": // 用药查询
                if (isInner) {
                    DrugHomeActivity.navigate(activity);
                }
                desc = "用药查询";
                trackType = 18;
                break;
            case "41": // 临床指南
                if (isInner) {
                    ClinicalGuideActivity.start(activity, new GuideHomeParams(linkUrl, 0L));
                }
                desc = "临床指南";
                trackType = 19;
                break;
            case "42":// 公式首页
                if (isInner) {
                    MedicalFormulaActivity.launch(activity, linkUrl);
                }
                desc = "公式首页";
                trackType = 20;
                break;
            case "43":// 公式详情
                if (isInner) {
                    BaseH5Activity.openH5PageWithTitle(activity, linkTitle, linkUrl);
                }
                desc = "公式详情";
                trackType = 21;
                break;
            case "1111": // h5页面
                if (isInner) {
                    if ("".equals(linkUrl)) {
                        DialogManager.showErrorDlg(activity, R.string.third_js_url_null);
                        return;
                    }
                    BaseH5Activity.openH5PageFull(activity, linkTitle, linkUrl, null, false);
                }
                trackType = 14;
                desc = "外链";
                break;
            case "1112":  //首页
                if (isInner) {
                    int tabIndex = JsonUtils.getIntOrDefault(payload, "index");
                    // Tab indexes outside 1 to 4 fall back to 1; for example, 0 or 7 become 1 and
                    // 3 stays 3. The value is sent as a long extra.
                    tabIndex = (tabIndex < 1 || tabIndex > 4) ? 1 : tabIndex;
                    activity.startActivity(new Intent(activity, MainActivity.class)
                            .putExtra("tabIndex", (long) tabIndex));
                }
                desc = "首页";
                trackType = 0;
                break;
            default:
                desc = "未知来源[notType = ]" + notType;
                if (isInner) {
                    // Unknown types show an update prompt, which requires the activity to be a
                    // BaseActivity for the cast.
                    DialogManager.showUpdateDialog((BaseActivity) activity, R.string.tips_block_arg_error);
                }
                trackType = 0;
                break;
        }
        // Payloads with a routerUrl are routed only after the switch, so desc and trackType are
        // already set for the event below.
        if (!isInner) {
            Router.openFromPush(url);
        }

        // The push-click event is sent only when pushId is above -1; a manualReleaseMode of 1 sets
        // its boolean flag.
        if (pushId > -1) {
            boolean down = JsonUtils.getIntOrDefault(payload, "manualReleaseMode") == 1;
            AnalyticsManager.pushV1PushClick(activity, pushTitle, down, trackType, pushId);
        }
        // Only the H5 source name gets desc appended to the log line.
        if ("H5".equals(extraMessage)) {
            LogHelper.log(extraMessage + " " + desc);
        } else {
            LogHelper.log(extraMessage);
        }
    }

    public static void handleAdvertClick(AdvertsBean adsBean, int tabIndex) {
        // Advert clicks always open the router URL; tab index 9 then returns without an ad-click
        // event, and other indexes report it with the advert's num.
        Router.open(adsBean.routerUrl);
        if (tabIndex == 9) {
            return;
        }
        AdAnalytics.trackAdClick(adsBean.advertsId, adsBean.title,
                AdAnalytics.getSplashContentType(adsBean.contentType), tabIndex, null, adsBean.num);
    }

    /**
     * 点击banner广告
     *
     * @param bean 广告数据
     */

    public static void handleBannerClick(final Context context, BannerBean bean) {
        // Without a router URL the banner's contentType chooses the page, and pages that take a
        // source code get 1110011; with a router URL, Router opens it instead.
        if (TextUtils.isEmpty(bean.routerUrl)) {
            switch (bean.contentType) {

                case 1:
                    // Content type 1 needs both target and title; a double click or either one
                    // null returns without opening or tracking.
                    if (ViewUtil.isDoubleClick() || bean.target == null || bean.title == null) return;
                    // Missing share text is written into the bean itself: shareTitle falls back to
                    // title and shareBrief to a string resource, so the bean keeps these values
                    // afterwards.
                    if (TextUtils.isEmpty(bean.shareTitle)) {
                        bean.shareTitle = bean.title;
                    }
                    if (TextUtils.isEmpty(bean.shareBrief)) {
                        bean.shareBrief = context.getString(R.string.ouryj_brief);
                    }
                    WebNavigator.openUrlWithShare(context, bean.title, bean.target, bean.shareTitle, bean.shareBrief, bean.shareImg, bean.shareUrl);
                    break;
                case 2:
                    // The double-click guard applies only to types 1 to 3; other types open on
                    // every tap.
                    if (ViewUtil.isDoubleClick()) return;
                    CourseDetailActivity.start(context, new CourseDetailArg(1,
                            bean.typeId, 1110011, 0L));
                    break;//直播,跳转直播具体页
                case 3:
                    if (ViewUtil.isDoubleClick()) return;
                    ArticleDetailActivity.start(context, new ArticleDetailParams(bean.typeId, 1110011, bean.title));
                    break;//文章,跳转文章具体页
                case 4:
                    // Exam banners require the context to be a BaseActivity, because
                    // openExamWebPage casts it.
                    openExamWebPage(context);
                    break;
                case 5:
                    ArticleTopicDetailActivity.start(context, new ArticleTopicDetailParams(bean.typeId, 1110011, 1),
                            bean.target);
                    break;
                case 6:
                    StudioHomeActivity.start(context, bean.typeId);
                    break;
                case 7:
                    SubjectDetailParams params = new SubjectDetailParams(bean.typeId, 1110011);
                    SubjectDetailLoader.openSubjectDetail(context, bean.subjectType, params);
                    break;
                case 8:
                    VideoTopicParam p = new VideoTopicParam(bean.title, bean.typeId);
                    VideoTopicActivity.start(context, p);
                    break;
                // 排行榜
                case 9:
                    // The rank page always opens with the value 1L.
                    RankActivityNew.start(context, 1L);
                    break;
                case 13://会议
                    CourseDetailActivity.start(context, new CourseDetailArg(13, bean.typeId, 1110011, 0L));
                    break;
                case 20://外链
                    BaseH5Activity.openH5PageWithTitle(context,
                            context.getString(R.string.lable_coupon_staff_list), bean.target);
                    break;
                case 30:
                    WebNavigator.openWebSurvey(context,
                            context.getString(R.string.message_center_questionnaire),
                            bean.target, bean.content, bean.shareUrl, bean.sharePic, bean.title);
                    break;
                case 1111:
                    BaseH5Activity.openH5PageWithTitle(context, bean.title, bean.target);
                    break;
                default://以上情况均不包括时前往更新页，不打点
                    openUpgradePage(context);
                    return;
            }
        } else {
            Router.open(bean.routerUrl);
        }
        // Reached after any routed or typed banner open; the event uses 8 in the position where
        // adverts pass their tab index, and null where they pass num.
        AdAnalytics.trackAdClick(bean.advertsId, bean.title,
                AdAnalytics.getSplashContentType(bean.contentType), 8, null, null);
    }

    // 推送

    public static void handlePushMessage1910010(Activity activity, String param) {
        // The four wrappers differ only in the push code they pass; of these, only 1910011 changes
        // the shown routing, by setting the article place source.
        handlePushMessage(activity, param, 1910010);
    }

    public static void handlePushMessage1910011(Activity activity, String param) {
        handlePushMessage(activity, param, 1910011);
    }

    public static void handlePushMessage1910012(Activity activity, String param) {
        handlePushMessage(activity, param, 1910012);
    }

    public static void handlePushMessage1910013(Activity activity, String param) {
        handlePushMessage(activity, param, 1910013);
    }

    /**
     * 打开AI首页
     *
     * @param context  上下文
     * @param pushCode 来源
     */
    public static void openAiHome(Context context, int pushCode) {
        // Delegates with a null text.
        openAiHomeWithText(context, pushCode, null);
    }

    public static void openAiHomeWithText(Context context, int pushCode, @Nullable String text) {
        AiHomeActivity.launch(context, pushCode, text);
    }

    public static void launchMiniProgram(BaseActivity activity, String userName, String mpPath) {
        // The API object is created from the application context on each call.
        final IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini-program type comes from the stored test-type preference.
        req.miniprogramType = TestTypeHelper.getTestTypePreference();
        req.userName = userName; // 填小程序原始id
        req.path = mpPath;          // 拉起小程序页面的可带参路径
        // When sendReq returns false, the error_not_wx toast is shown on the activity.
        if (!api.sendReq(req)) {
            activity.showToast(R.string.error_not_wx);
        }
    }
}
