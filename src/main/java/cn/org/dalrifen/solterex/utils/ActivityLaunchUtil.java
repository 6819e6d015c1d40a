/*
 * Turns incoming navigation requests into screen launches: push, SMS, mini-program and deep-link
 * payloads, banner and carousel ads, plus a few direct jumps (upgrade, auth, exam web page, home
 * tab, WeChat mini program). The four public payload entry points differ only in the source id
 * they forward to jumpByPushPayload. That method parses the JSON string, picks a destination from
 * its notType (or noteType) field, and then records push-click and start-source analytics. A
 * non-empty routerUrl always takes precedence: cases still set their analytics name and type but
 * skip their own launch, and the router jump runs after the switch. Banners follow the same rule,
 * with routerUrl preferred over contentType, and report an ad click afterwards.
 */
package cn.org.dalrifen.solterex.utils;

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
import cn.org.dalrifen.solterex.analytics.sensor.AdAnalytics;
import cn.org.dalrifen.solterex.analytics.sensor.AppStartAnalytics;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager;
import cn.org.dalrifen.solterex.course.bean.CourseDetailArg;
import cn.org.dalrifen.solterex.course.detail.CourseDetailActivity;
import cn.org.dalrifen.solterex.drug.DrugDetailParams;
import cn.org.dalrifen.solterex.drug.DrugHomeActivity;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.engine.bean.ExamResultBean;
import cn.org.dalrifen.solterex.engine.bean.MessageCenterParams;
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams;
import cn.org.dalrifen.solterex.engine.bean.VideoTopicParam;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.guide.GuideLoadHelper;
import cn.org.dalrifen.solterex.guide.bean.GuideData;
import cn.org.dalrifen.solterex.guide.bean.GuideHomeParams;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.kt.NoBodyV2;
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper;
import cn.org.dalrifen.solterex.route.RouterJump;
import cn.org.dalrifen.solterex.statistic.StatisticUtil;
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

import org.jetbrains.annotations.Nullable;

/**
 * Stateless holder of static launch helpers; it reads the shared DSApplication.userInfo for the
 * auth flag and the coupon phone check.
 */
public final class ActivityLaunchUtil {
  /**
   * 从普通短信跳转过来的页面跳转
   *
   * @param data 消息推送数据，字面量键值对表示的 JSON 格式数据字符串
   */
  public static void startActivityBySMS(final Activity activity, String data) {
    // The numeric source id is forwarded unchanged and used for the entrance-source lookup and the
    // screen params; only this id also gives articles a place source of 5.
    jumpByPushPayload(activity, data, 1910011);
  }

  /**
   * 从小程序跳转过来的页面跳转
   *
   * @param data 消息推送数据，字面量键值对表示的 JSON 格式数据字符串
   */
  public static void startActivityByMiniProgram(final Activity activity, String data) {
    // Same parsing and routing as the other payload entry points; only the source id differs.
    jumpByPushPayload(activity, data, 1910012);
  }

  /**
   * 从消息推送进入应用程序启动
   *
   * @param data 消息推送数据，字面量键值对表示的 JSON 格式数据字符串
   */
  public static void startActivityByPush(final Activity activity, String data) {
    // A payload that is not a JSON object does no navigation and only records the entrance source.
    jumpByPushPayload(activity, data, 1910010);
  }

  /**
   * 神策Deeplink 进入应用程序启动
   *
   * @param data 消息推送数据，字面量键值对表示的 JSON 格式数据字符串
   */
  public static void startActivityBySensorDeepLink(final Activity activity, String data) {
    // Deep links reuse the push handler, so their JSON must carry the same keys (notType or
    // noteType, typeId, routerUrl and so on).
    jumpByPushPayload(activity, data, 1910013);
  }

  /**
   * 通过广告banner
   *
   * @param banner 广告资讯对象
   */
  public static void startActivityByAlter(Context context, BannerBean banner) {
    // A non-empty routerUrl overrides contentType entirely: the router handles the jump, the
    // switch is skipped, and the ad click is still tracked.
    String routerUrl = banner.routerUrl;
    if (!TextUtils.isEmpty(routerUrl)) {
      RouterJump.parseMissionRoute(routerUrl);
    } else {
      // Each contentType maps to one screen; typeId is the content id for most cases and target is
      // a URL. Only cases 1, 2 and 3 are guarded by the fast-click check.
      switch (banner.contentType) {
        case 1:
          // Returning here also skips the ad click tracking at the end, so rapid repeat taps are
          // neither launched nor counted.
          if (UIUtil.isFastClick()) {
            return;
          }
          // Without a target URL or a title the web page is not opened, so the tap is dropped and
          // not tracked.
          if (banner.target == null) {
            return;
          }
          if (banner.title == null) {
            return;
          }
          // Share fields fall back to the banner title and the app name; these writes change the
          // passed banner object itself, so the defaults stay on it.
          if (TextUtils.isEmpty(banner.shareTitle)) {
            banner.shareTitle = banner.title;
          }
          if (TextUtils.isEmpty(banner.shareBrief)) {
            banner.shareBrief = context.getString(R.string.app_name);
          }
          TempJumpH5Util.toNormalWebActivity(context, banner.title, banner.target,
              banner.shareTitle, banner.shareBrief, banner.shareImg, banner.shareUrl);
          break;
        case 3:
          if (UIUtil.isFastClick()) {
            return;
          }
          // Article, course, topic and subject launches in this switch all carry the same fixed
          // source id 1110011.
          ArticleDetailParams detailParams = new ArticleDetailParams(banner.typeId, 1110011,
              banner.title);
          ArticleDetailActivity.start(context, detailParams);
          break;
        case 2:
          if (UIUtil.isFastClick()) {
            return;
          }
          // Course type 1 is used here, while case 13 below builds the same argument with type 13
          // and without a fast-click guard.
          CourseDetailArg args = new CourseDetailArg(1, banner.typeId,
              1110011, 0L);
          CourseDetailActivity.start(context, args);
          break;
        case 13:
          CourseDetailActivity.start(context, new CourseDetailArg(13, banner.typeId, 1110011, 0L));
          break;
        case 6:
          StudioHomeActivity.start(context, banner.typeId);
          break;
        case 5:
          // 栏目
          ArticleTopicDetailParams topicDetailParams = new ArticleTopicDetailParams(
              banner.typeId, 1110011, 1);
          // banner.target is handed to the topic screen as an extra argument next to the params.
          ArticleTopicDetailActivity.start(context, topicDetailParams, banner.target);
          break;
        case 7:
          SubjectDetailParams subjectDetailParams = new SubjectDetailParams(banner.typeId, 1110011);
          // subjectType decides which subject screen JumpSubjectHelper opens.
          JumpSubjectHelper.jumpSubject(context, banner.subjectType, subjectDetailParams);
          break;
        case 4:
          // Requires context to be a BaseActivity, because jump2ExamWebActivity casts it.
          jump2ExamWebActivity(context);
          break;
        case 8:
          VideoTopicActivity.start(context, new VideoTopicParam(banner.title, banner.typeId));
          break;
        case 9:
          RankActivityNew.start(context, 1L);
          break;
        case 1111:
          BaseH5Activity.startAct(context, banner.title, banner.target);
          break;
        case 30:
          // banner.content and banner.title fill the same argument slots that pushDesc and
          // pushTitle fill in the push handler's survey case.
          TempJumpH5Util.toSurveyDetailWebActivity(context,
              context.getString(R.string.join_survey), banner.target, banner.content,
              banner.shareUrl, banner.sharePic, banner.title);
          break;
        case 20:
          BaseH5Activity.startAct(context, context.getString(R.string.receive_coupon), banner.target);
          break;
        default:
          // Unknown content types open the upgrade screen and return before tracking, so no ad
          // click is recorded for them.
          jumpUpdateActivity(context);
          return;
      }
    }
    // Reached after a router jump or a handled content type; the splash content type is derived
    // from contentType even when routerUrl drove the jump.
    AdAnalytics.trackAdClick(banner.advertsId, banner.title, AdAnalytics.getSplashContentType(banner.contentType),
        8, null, null);
  }

  /**
   * A null context is ignored rather than failing; otherwise the upgrade screen is started from
   * the caller's context.
   */
  public static void jumpUpdateActivity(@Nullable final Context context) {
    if (context == null) {
      return;
    }
    context.startActivity(new Intent(context, UpgradeActivity.class));
  }

  public static void jumpAuth(Context context) {
    if (context == null) {
      return;
    }
    // Any non-zero authFlag, whatever its value, opens the status screen; only 0 starts the first
    // auth step.
    if (DSApplication.userInfo.authFlag != 0) {
      context.startActivity(new Intent(context, AuthStatusActivity.class));
    } else {
      AuthStep1Activity.start(context);
    }
  }

  /**
   * 请求url
   */
  public static void jump2ExamWebActivity(Context context) {
    // The cast makes BaseActivity a precondition: any other Context throws ClassCastException
    // here, before the request is made.
    final BaseActivity activity = (BaseActivity) context;
    // The request goes through the activity's autoCompose before subscribing; the exam page opens
    // only in onSuccess, once the URL arrives.
    activity.autoCompose(ApiManager.getInstance().getKtServiceV2().getKsbdUrl(new NoBodyV2()))
        .subscribe(new SimpleCallBackToastWrapper<Result<ExamResultBean>>(activity) {
          @Override
          public void onErrorWrapper(String msg, int code) {
            // Code 301 prompts the user to bind a phone instead of running the wrapper's default
            // error handling; every other code falls through to super.
            if (code == 301) {
              DialogManager.showBindPhoneDialog(context);
            } else {
              super.onErrorWrapper(msg, code);
            }
          }

          @Override
          public void onSuccess(@NonNull Result<ExamResultBean> result) {
            // result.body is read without a null check, so a successful result must carry a body.
            ExamWebActivity.start(context, result.body.getUrl());
          }
        });
  }

  public static void jumpHome(int home) {
    // If no main activity handler is registered, the request is dropped without any feedback.
    Handler mainActivityHandler = AppEngine.getInstance().getMainActivityHandler();
    if (mainActivityHandler != null) {
      // home becomes the Message's what code, which the main activity's handler interprets.
      Message.obtain(mainActivityHandler, home).sendToTarget();
    }
  }

  /**
   * 轮播图 uri 路由配置转发
   */
  public static void startActivityByLooper(AdvertsBean looper, int sourceId) {
    // Unlike banners, carousel items always route by routerUrl with no contentType fallback.
    RouterJump.parseMissionRoute(looper.routerUrl);
    // Source id 9 skips ad click tracking; every other source id is reported together with
    // looper.num.
    if (sourceId != 9) {
      AdAnalytics.trackAdClick(looper.advertsId, looper.title,
          AdAnalytics.getSplashContentType(looper.contentType), sourceId, null, looper.num);
    }
  }

  /**
   * 跳转一米-小程序
   *
   * @param activity 当前界面
   */
  public static void jumpMiniProgram(BaseActivity activity, String userName, String path) {
    // 通过WXAPIFactory工厂，获取IWXAPI的实例
    IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");
    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    // The mini program type comes from TestHelper.getTestType() rather than being fixed here.
    req.miniprogramType = TestHelper.getTestType();
    // 填小程序原始id
    req.userName = userName;
    // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
    req.path = path;
    // A false result from sendReq only produces a toast; there is no retry.
    if (!api.sendReq(req)) {
      activity.showToast(R.string.arouse_wechat_failure);
    }
  }

  /**
   * Central payload handler: parse, resolve the type, launch, then run the router jump, push-click
   * tracking and source recording in that order.
   */
  private static void jumpByPushPayload(Activity activity, String data, int sourceId) {
    // The entrance source is resolved up front so the early exits for bad JSON and a missing type
    // can still report it.
    String sourceFromEntrance = AppStartAnalytics.getSourceFromJson(sourceId);
    JsonObject obj = null;
    try {
      // Any parse error, or valid JSON that is not an object, leaves obj null; the exception is
      // only logged.
      obj = JsonParser.parseString(data).getAsJsonObject();
    } catch (Exception e) {
      LogUtils.e(e);
    }
    if (obj == null) {
      AppStartAnalytics.setSource(sourceFromEntrance);
      return;
    }

    // Both stream statistics are sent before any type check, so they are recorded even when the
    // payload later fails to route.
    String streamGuidanceTest = JsonUtil.getStringParameter(obj, "streamGuidanceData");
    StatisticUtil.streaMGuidanceStatistic(streamGuidanceTest);
    // 神策路由导流推送
    String streamGuidance = JsonUtil.getStringParameter(obj, "stream");
    StatisticUtil.streaMGuidanceStatisticSensor(streamGuidance);
    String routerUrl = JsonUtil.getStringParameter(obj, "routerUrl");
    // hasRouterUrl decides every case below: when true, the case only sets sourceName and
    // sourceType and breaks, and the router jump after the switch does the navigation.
    boolean hasRouterUrl = !StringUtil.isEmpty(routerUrl);
    String notyType = JsonUtil.getStringParameter(obj, "notType");
    // An empty notType falls back to noteType, so either key can carry the type.
    if ("".equals(notyType)) {
      notyType = JsonUtil.getStringParameter(obj, "noteType");
    }
    // With no type at all, a routerUrl alone is still enough to navigate; otherwise an error
    // dialog is shown. This path skips push-click tracking, and only the failure branch records
    // the source.
    if ("".equals(notyType)) {
      if (hasRouterUrl) {
        RouterJump.routerEncryptJump(routerUrl);
      } else {
        DialogManager.showErrorDlg(activity, R.string.get_type_fail);
        AppStartAnalytics.setSource(sourceFromEntrance);
      }
      return;
    }
    // typeId and pushId are compared against -1L below, which is treated as absent.
    long typeId = JsonUtil.getLongParameter(obj, "typeId");

    String pushTitle = JsonUtil.getStringParameter(obj, "pushTitle");
    long pushId = JsonUtil.getLongParameter(obj, "pushId");
    String linkUrl = JsonUtil.getStringParameter(obj, "linkUrl");
    String linkTitle = JsonUtil.getStringParameter(obj, "linkTitle");

    String sourceName;
    int sourceType;
    // Every case sets sourceName and sourceType for analytics before deciding whether to launch;
    // cases that fail validation return early and skip both push-click and source tracking.
    switch (notyType) {
      case "3":
      case "4":
      case "26":
        sourceName = "消息-站长来信";
        sourceType = 13;
        if (hasRouterUrl) {
          break;
        }
        // Types 3, 4 and 26 open the message center with 1; types 6, 12 and 27 open it with 0.
        MessageCenterActivity.start(activity, new MessageCenterParams(1));
        break;
      case "6":
      case "12":
      case "27":
        sourceName = "消息-互动消息";
        sourceType = 12;
        if (hasRouterUrl) {
          break;
        }
        MessageCenterActivity.start(activity, new MessageCenterParams(0));
        break;
      case "0":
        sourceName = "文章详情";
        sourceType = 1;
        if (hasRouterUrl) {
          break;
        }
        // A missing typeId shows an error and returns, so neither the push click nor the source is
        // recorded.
        if (typeId == -1L) {
          DialogManager.showErrorDlg(activity, R.string.get_article_id_fail);
          return;
        }
        ArticleDetailParams detailParams = new ArticleDetailParams(typeId, sourceId, linkTitle);
        // Only the SMS entry point (1910011) marks the article with place source 5.
        if (sourceId == 1910011) {
          detailParams.setPlaceSource(5);
        }
        ArticleDetailActivity.start(activity, detailParams);
        break;
      case "1":
        sourceName = "课程详情";
        sourceType = 2;
        if (hasRouterUrl) {
          break;
        }
        if (typeId == -1L) {
          DialogManager.showErrorDlg(activity, R.string.get_video_id_fail);
          return;
        }
        // Course type 1 is used here and 13 for notType 39, the same pairing as banner cases 2 and
        // 13.
        CourseDetailArg args = new CourseDetailArg(1, typeId, sourceId, 0L);
        CourseDetailActivity.start(activity, args);
        break;
      case "2":
        sourceName = "外链";
        sourceType = 4;
        if (hasRouterUrl) {
          break;
        }
        // Types 2 and 1111 both require linkUrl; type 2 opens the push web page with pushDesc,
        // while 1111 opens a full H5 page.
        if ("".equals(linkUrl)) {
          DialogManager.showErrorDlg(activity, R.string.get_jump_url_fail);
          return;
        }
        TempJumpH5Util.toPushWebActivity(activity, linkTitle,
            JsonUtil.getStringParameter(obj, "pushDesc"), linkUrl);
        break;
      case "5":
        sourceName = "外链";
        sourceType = 14;
        if (hasRouterUrl) {
          break;
        }

        if ("".equals(linkUrl)) {
          DialogManager.showErrorDlg(activity, R.string.get_shipping_notice_url_fail);
          return;
        }
        TempJumpH5Util.toYiMiMallWebActivity(activity, activity.getString(R.string.shipping_notice), linkUrl);
        break;
      case "7":
        sourceName = "话题详情";
        sourceType = 3;
        if (hasRouterUrl) {
          break;
        }
        SubjectDetailParams subjectDetailParams = new SubjectDetailParams(typeId, sourceId);
        // subjectType is read from the payload and picks the subject screen, as in banner case 7.
        int subjectType = JsonUtil.getIntParameter(obj, "subjectType");
        JumpSubjectHelper.jumpSubject(activity, subjectType, subjectDetailParams);
        break;
      case "22":
        sourceName = "优惠券";
        sourceType = 6;
        if (hasRouterUrl) {
          break;
        }
        if ("".equals(linkUrl)) {
          DialogManager.showErrorDlg(activity, R.string.get_coupon_url_fail);
          return;
        }
        BaseH5Activity.startAct(activity, activity.getString(R.string.receive_coupon), linkUrl);
        break;
      case "23":
        sourceName = "优惠券列表";
        sourceType = 5;
        if (hasRouterUrl) {
          break;
        }
        // The coupon list is tied to a phone number: an empty one is an error, and one that
        // differs from the logged-in user's phone prompts a re-login instead of opening the list.
        String phone = JsonUtil.getStringParameter(obj, "phone");
        if ("".equals(phone)) {
          DialogManager.showErrorDlg(activity, R.string.get_receive_phone_fail);
          return;
        }
        // Because the call is phone.equals(...), a null userInfo.phone simply counts as different.
        if (!phone.equals(DSApplication.userInfo.phone)) {
          new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
              .setTitle(R.string.prompt)
              .setMessage(R.string.receive_account_different_current_account)
              .setNegativeButton(R.string.i_konw, (dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
              })
              .setPositiveButton(R.string.relogin, (dialog, which) -> {
                dialog.dismiss();
                // The current activity is finished first, yet it is still used as the Context for
                // starting the login screen.
                activity.finish();
                LoginActivityNew.start(activity);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
              })
              .show();
          return;
        }
        CouponActivity.launch(activity);
        break;
      case "24":
        //专栏跳转类型
      case "32":
        sourceName = "专栏阅读";
        sourceType = 7;
        if (hasRouterUrl) {
          break;
        }
        // linkUrl is passed to the topic screen in the slot where banner case 5 passes
        // banner.target.
        ArticleTopicDetailParams topicDetailParams = new ArticleTopicDetailParams(typeId, sourceId, 1);
        ArticleTopicDetailActivity.start(activity, topicDetailParams, linkUrl);
        break;
      case "25":
        sourceName = "医学会议";
        sourceType = 10;
        if (hasRouterUrl) {
          break;
        }
        MedicineMeetingDetailActivity.start(activity, typeId, false);
        break;
      case "28":
      case "29":
        sourceName = "签到任务";
        sourceType = 11;
        if (hasRouterUrl) {
          break;
        }
        // The source id itself, not a content id, is forwarded to the task screen.
        YiMiTaskActivity.start(activity, sourceId);
        break;
      case "30":
        sourceName = "调研";
        sourceType = 9;
        if (hasRouterUrl) {
          break;
        }
        // pushTitle fills the slot that banner.title fills in banner case 30; the two share
        // arguments are null for pushes.
        TempJumpH5Util.toSurveyDetailWebActivity(activity, activity.getString(R.string.join_survey),
            linkUrl, JsonUtil.getStringParameter(obj, "pushDesc"), null, null, pushTitle);
        break;
      case "35":
        sourceName = "优惠券列表";
        sourceType = 5;
        if (hasRouterUrl) {
          break;
        }
        CouponActivity.launch(activity);
        break;
      case "36":
        sourceName = "邀请好友";
        sourceType = 0;
        if (hasRouterUrl) {
          break;
        }
        activity.startActivity(new Intent(activity, InviteFriendActivity.class));
        break;
      case "37":
        sourceName = "用药说明书";
        sourceType = 15;
        if (hasRouterUrl) {
          break;
        }
        String fieldId = JsonUtil.getStringParameter(obj, "fieldId");
        DrugDetailParams drugDetailParams = new DrugDetailParams(typeId, sourceId, fieldId);
        DrugInstructionActivity.start(activity, drugDetailParams);
        break;
      case "38":
        sourceName = "指南详情页";
        sourceType = 16;
        if (hasRouterUrl) {
          break;
        }
        // The raw data string is passed as well as obj, so the guide can first be mapped from the
        // whole payload.
        startGuideFromData(activity, data, obj, sourceId);
        break;
      case "39":
        sourceName = "课程详情";
        sourceType = 17;
        if (hasRouterUrl) {
          break;
        }
        CourseDetailArg courseDetailArg = new CourseDetailArg(13, typeId, sourceId, 0L);
        CourseDetailActivity.start(activity, courseDetailArg);
        break;
      case "40":
        sourceName = "用药查询";
        sourceType = 18;
        if (hasRouterUrl) {
          break;
        }
        DrugHomeActivity.navigate(activity);
        break;
      case "41":
        sourceName = "临床指南";
        sourceType = 19;
        if (hasRouterUrl) {
          break;
        }
        GuideHomeParams guideHomeParams = new GuideHomeParams(linkUrl, 0L);
        ClinicalGuideActivity.start(activity, guideHomeParams);
        break;
      case "42":
        sourceName = "公式首页";
        sourceType = 20;
        if (hasRouterUrl) {
          break;
        }
        MedicalFormulaActivity.launch(activity, linkUrl);
        break;
      case "43":
        sourceName = "公式详情";
        sourceType = 21;
        if (hasRouterUrl) {
          break;
        }
        BaseH5Activity.startAct(activity, linkTitle, linkUrl);
        break;
      case "1111":
        sourceName = "外链";
        sourceType = 14;
        if (hasRouterUrl) {
          break;
        }
        if ("".equals(linkUrl)) {
          DialogManager.showErrorDlg(activity, R.string.get_jump_url_fail);
          return;
        }

        BaseH5Activity.openH5PageFull(activity, linkTitle, linkUrl, null, false);
        break;
      case "1112":
        sourceName = "首页";
        sourceType = 0;
        if (hasRouterUrl) {
          break;
        }
        // Example: index 3 stays 3, while 0, 5 or a missing index becomes 1; the result is sent as
        // a long extra named tabIndex.
        int tabIndex = JsonUtil.getIntParameter(obj, "index");
        if (tabIndex < 1 || tabIndex > 4) {
          tabIndex = 1;
        }
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra("tabIndex", (long) tabIndex));
        break;
      default:
        sourceName = "未知来源[notType = ]" + notyType;
        sourceType = 0;
        if (hasRouterUrl) {
          break;
        }
        // Unknown types ask the user to update; the cast requires the activity to be a
        // BaseActivity.
        DialogManager.showUpdateDialog((BaseActivity) activity, R.string.unsupport_msg_type_please_update);
        break;
    }
    // The router jump runs here for every case that broke early on hasRouterUrl, including the
    // default case.
    if (hasRouterUrl) {
      RouterJump.routerEncryptJump(routerUrl);
    }

    // A pushId of -1 or less skips push-click tracking; a manualReleaseMode of 1 is reported as
    // true and any other value as false.
    if (pushId > -1L) {
      AnalyticsManager.pushV1PushClick(activity, pushTitle,
          JsonUtil.getIntParameter(obj, "manualReleaseMode") == 1,
          sourceType, pushId);
    }
    // Only the H5 entrance gets the resolved page name appended, for example "H5 课程详情" for notType
    // 1.
    if ("H5".equals(sourceFromEntrance)) {
      sourceFromEntrance += " " + sourceName;
    }
    AppStartAnalytics.setSource(sourceFromEntrance);
  }

  /**
   * The whole payload is first mapped onto GuideData; only if that yields null are fields copied
   * one by one from the JSON object.
   */
  private static void startGuideFromData(Activity activity, String data, JsonObject jsonObject, int sourceId) {
    GuideData item = new GuideData();
    GuideData parsedGuide = JsonUtil.json2Object(data, GuideData.class);
    if (parsedGuide != null) {
      GuideLoadHelper.start(activity, parsedGuide, sourceId);
      return;
    }
    item.setGuideId(JsonUtil.getLongParameter(jsonObject, "guideId"));
    item.setLinkUrl(JsonUtil.getStringParameter(jsonObject, "linkUrl"));
    item.setJumpOut(JsonUtil.getIntParameter(jsonObject, "jumpOut"));
    int source = JsonUtil.getIntParameter(jsonObject, "source");
    item.setOnlineTime(JsonUtil.getLongParameter(jsonObject, "onlineTime"));
    item.setSource(source);
    // Source 0 adds a PDF URL and source 2 adds the cmaGuideId group of fields; any other source
    // keeps only the common fields.
    if (source == 0) {
      item.setPdfUrl(JsonUtil.getStringParameter(jsonObject, "pdfUrl"));
    } else if (source == 2) {
      item.setCmaGuideId(JsonUtil.getLongParameter(jsonObject, "cmaGuideId"));
      item.setDocType(JsonUtil.getStringParameter(jsonObject, "docType"));
      item.setSubjectId(JsonUtil.getStringParameter(jsonObject, "subjectId"));
      item.setSiteId(JsonUtil.getIntParameter(jsonObject, "siteId"));
      item.setTplContent(JsonUtil.getStringParameter(jsonObject, "tplContent"));
    }
    GuideLoadHelper.start(activity, item, sourceId);
  }
}
