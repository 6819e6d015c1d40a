/*
 * Receives the calls that Dart code sends on the "ysz_lib_channel" method channel and answers each
 * one through its MethodChannel.Result. A call goes first to the hosting BaseFlutterFragment, then
 * to a FlutterCallback registered under its method name, and only then through routeMethod, which
 * hands it to one private handler or answers notImplemented. Handlers read their arguments with
 * the top-level map getters. They act on native state reached through ActivityStack, AppEngine,
 * the event bus, the session helpers and the API service, and most reply success with null.
 * registerCallbacks runs in init before setMethodCallHandler, so the registered names win over
 * routeMethod from the first call on.
 */
package cn.org.dalrifen.solterex.flutter.channel

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.analytics.sensor.CommonAnalytics
import cn.org.dalrifen.solterex.article.detail.bean.ArticleLimitData
import cn.org.dalrifen.solterex.article.detail.bean.AuthLimitDepartmentShowBean
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.component.share.BaseShareCallback
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogFragment
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.component.share.ShareIconClick
import cn.org.dalrifen.solterex.component.share.ShareUIItemBuilder
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.RankInfo
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.bean.UserMemberData
import cn.org.dalrifen.solterex.engine.bean.UserMemberRight
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.engine.update.VersionUpdateManager
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.expansion.getStr
import app.flutter.BaseFlutterFragment
import event.FocusEvent2
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.net.event.CourseLabelEvent
import cn.org.dalrifen.solterex.net.event.MissionCenterCompleteEvent
import cn.org.dalrifen.solterex.net.event.UgcFocusChangeEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.body.PersonalRecommendBody
import cn.org.dalrifen.solterex.network.rxjava.IApiCommonError
import cn.org.dalrifen.solterex.search.ScanHistoryHelper
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.subject.limit.ContentLimitHelper
import cn.org.dalrifen.solterex.user.operation.UserOperateDialog
import app.privacy.PrivacyManager
import cn.org.dalrifen.solterex.utils.BindWx
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.ActivityStack
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.SessionManager
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.SystemUtils
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.EditLiveInfoParam
import cn.org.dalrifen.solterex.view.activity.LiveSelectChannelParam
import cn.org.dalrifen.solterex.view.activity.LiveSelectFeeModeParam
import cn.org.dalrifen.solterex.view.activity.MainActivity
import cn.org.dalrifen.solterex.view.activity.SyncLiveMemberEvent
import cn.org.dalrifen.solterex.view.activity.SyncMasterDepartmentEvent
import cn.org.dalrifen.solterex.view.activity.SyncMasterDetailEvent
import cn.org.dalrifen.solterex.view.activity.SyncMasterHospitalEvent
import cn.org.dalrifen.solterex.view.activity.SyncSelectMasterEvent
import cn.org.dalrifen.solterex.view.activity.web.PosterWebActivity
import cn.org.dalrifen.solterex.wxapi.WXHelper
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

/**
 * Flutter调用原生的方法通道
 */
class SingleMethodChannel(private val fragment: BaseFlutterFragment, dartExecutor: DartExecutor) :
    MethodChannel(dartExecutor, "ysz_lib_channel") {

    /**
     * Method names mapped to handlers that take a call ahead of routeMethod. registerCallbacks
     * fills it once, and assigning the same key twice would keep only the later handler.
     */
    private val callbacks = mutableMapOf<String, FlutterCallback>()

    init {
        registerCallbacks()

        setMethodCallHandler { call, result ->
            val method = call.method
            val arguments = call.arguments
            // Every call is logged with its method name and raw arguments before any dispatch,
            // including calls the fragment takes.
            LogUtils.debug(formatCallLog(method, arguments))
            // A non-map argument, such as a list or a bare value, becomes null here instead of
            // throwing. The getters then treat every key as missing.
            @Suppress("UNCHECKED_CAST")
            val args = arguments as? MutableMap<String, Any?>
            // The page answers its own methods first; the rest get the common handling here.
            if (fragment.onFlutterCall(method, args, result)) return@setMethodCallHandler
            // Exact lookup by method name. A miss falls to routeMethod.
            val callback = callbacks[method]
            when {
                callback != null -> {
                    callback.onFlutterCallback(args, result)
                }
                else -> {
                    routeMethod(method, args, result)
                }
            }
        }
    }

    private fun formatCallLog(call: String, arguments: Any?) = "Flutter调用原生：$call，$arguments"

    private fun closeFlutterPage(result: Result) {
        // The Flutter activity is finished first, and success is replied after
        // finishFlutterActivity returns.
        ActivityStack.getInstance().finishFlutterActivity()
        replySuccess(result)
    }

    /**
     * Only a top activity that implements IApiCommonError can show the upgrade. isForce defaults
     * to false when it is absent or not a Boolean, and msg may be null.
     */
    private fun upgradeApp(args: MutableMap<String, Any?>?, result: Result) {
        val activity = ActivityStack.getInstance().topActivity
        if (activity is IApiCommonError) {
            val isForce = getBoolean(args, "isForce") ?: false
            val msg = getString(args, "msg")
            activity.upgrade(isForce, msg)
            replySuccess(result)
        }
    }

    /**
     * An illegal or missing url gets a plain success reply and starts no download. A legal url
     * always starts tryDownload. The builder it returns is shown in a dialog over the top activity
     * only when the "force" key (not "isForce" as in upgradeApp) is true.
     */
    private fun upgradeDownload(args: MutableMap<String, Any?>?, result: Result) {
        val url = getString(args, "url")
        if (!StringUtil.isLegalUrl(url)) {
            replySuccess(result)
            return
        }
        val context = AppEngine.getInstance().applicationContext
        val builder = VersionUpdateManager.tryDownload(context, null, url)
        //需要强制更新
        val isForce = getBoolean(args, "force") ?: false
        if (isForce) {
            ActivityStack.getInstance().topActivity?.also {
                VersionUpdateManager.showDownloadDialog(it, builder)
            }
        }
        replySuccess(result)
    }

    private fun focusStudio(args: MutableMap<String, Any?>?, result: Result) {
        // typeId is the studio id. isAttention counts as followed only when it is the Boolean
        // true, so a missing value posts an unfollow.
        val type = getLong(args, "typeId")
        type?.also {
            val isFocus = getBoolean(args, "isAttention") == true
            EventUitl.post(FocusEvent2(it, isFocus))
            replySuccess(result)
        }
    }

    private fun syncUserInfo(args: MutableMap<String, Any?>?, result: Result) {
        // Round-trips the map through JSON so Gson can build UserInfo; a null map, empty JSON or a
        // parse failure saves nothing but still replies success. A user who was not the signed-in
        // one is a login: it gets the login follow-ups (session, login event that closes the login
        // pages and tells the open pages); the signed-in user's own changes are only saved.
        val userInfo = JsonUtil.object2Json(args)?.takeIf { it.isNotEmpty() }?.let { jsonStr ->
            try {
                JsonUtil.gson.fromJson(jsonStr, UserInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        userInfo?.also {
            if (UserSessionHelper.isLoggedIn() && UserSessionHelper.getUid() == it.uid) {
                UserUtils.saveUserInfo(it)
            } else {
                UserSessionHelper.onLoginComplete(fragment.requireActivity(), it, fragment.hashCode().toString())
            }
        }
        replySuccess(result)
    }

    private fun focusArticleColumn(args: MutableMap<String, Any?>?, result: Result) {
        // The event is posted only when both topicId and attention are present. attention true
        // becomes 1 and false becomes 0, and the first field is the literal 0. Success is replied
        // either way.
        val type = getLong(args, "topicId")
        val isFocus = getBoolean(args, "attention")
        if (type != null && isFocus != null) {
            EventBus.getDefault().post(ColumnFocusChangeEvent(0, type, if (isFocus) 1 else 0))
        }
        replySuccess(result)
    }

    private fun postCourseLabel(args: MutableMap<String, Any?>?, result: Result) {
        // The reply goes out before the event, so Flutter gets success even when typeId is
        // missing. The event carries this fragment's hashCode.
        replySuccess(result)
        val type = getLong(args, "typeId")
        type?.also {
            EventUitl.post(CourseLabelEvent(it, fragment.hashCode()))
        }
    }

    private fun bindWx(args: MutableMap<String, Any?>?, result: Result) {
        // Answers false at once when bindScene is missing or the top activity is not an IBaseView.
        // Otherwise the reply waits for BindWx: doneCallback answers false, and wechatNameCallback
        // answers true without sending the string back.
        val bindScene = getInt(args, "bindScene")
        val topActivity = ActivityStack.getInstance().topActivity
        if (bindScene == null || topActivity !is IBaseView) {
            result.success(false)
            return
        }
        //绑定微信
        BindWx(topActivity, doneCallback = {
            onBindWxFailed(result)
        }, wechatNameCallback = {
            onBindWxSuccess(result, it)
        }).bindWx(bindScene)
    }

    private fun onBindWxSuccess(result: Result, code: String) {
        result.success(true)
    }

    private fun onBindWxFailed(result: Result) {
        result.success(false)
    }

    private fun openWxScan(result: Result) {
        WXHelper.openScanQRCode(AppEngine.getInstance().applicationContext)
        replySuccess(result)
    }

    private fun setBottomShadow(args: MutableMap<String, Any?>?, result: Result) {
        // pageType 1, 2 and 3 map to tabIndex 2, 3 and 4, and any other or missing value gives
        // null. For example, pageType 3 with isShow true calls setBottomShadowShow(true, tabIndex
        // = 4). Without a main activity nothing changes, but success is still replied.
        val page = getInt(args, "pageType")
        val activity = ActivityStack.getInstance().mainActivity
        if (activity != null) {
            val pageId = when (page) {
                1 -> 2
                2 -> 3
                3 -> 4
                else -> null
            }
            val isShow = getBoolean(args, "isShow") == true
            activity.setBottomShadowShow(isShow, tabIndex = pageId)
        }
        replySuccess(result)
    }

    private fun checkLogin(result: Result) {
        // The re-login dialog is only requested. Success is replied at once, without waiting for
        // the user's choice.
        val activity = ActivityStack.getInstance().topActivity
        if (activity != null) {
            val msg = activity.resources.getString(R.string.login_status_is_invalid_please_log_in_again)
            PromptUtil.showLoginDialog(activity, msg)
        }
        replySuccess(result)
    }

    /**
     * 注册由独立回调处理的方法
     */
    private fun registerCallbacks() {
        // These names never reach routeMethod, so adding one of them to its when block would have
        // no effect.
        callbacks["common.router"] = FlutterCallbackRoute()
        callbacks["guide.loadHistory"] = FlutterCallbackGuideLoadHistory()
        callbacks["guide.deleteHistory"] = FlutterCallbackGuideDeleteHistory()
    }

    /**
     * Branches are tested top to bottom, so the liveSyncEvents.keys branch only sees names that
     * matched no literal above it. Any name left over answers notImplemented.
     */
    private fun routeMethod(call: String, args: MutableMap<String, Any?>?, result: Result) {
        when (call) {
            "common.share" -> share(args, result)
            "common.checkLogin" -> checkLogin(result)
            "ui.homeBottomShadow" -> setBottomShadow(args, result)
            "router.toWxScan" -> openWxScan(result)
            "common.upgrade" -> upgradeApp(args, result)
            "common.updateDownload" -> upgradeDownload(args, result)
            "common.closePage" -> closeFlutterPage(result)
            "user.bindWx" -> bindWx(args, result)
            "live.studioFocus" -> focusStudio(args, result)
            "user.syncInfo" -> syncUserInfo(args, result)
            "articleColumn.focus" -> focusArticleColumn(args, result)
            "android.agreement" -> setPrivacyAgreement(args, result)
            "course.label" -> postCourseLabel(args, result)
            "formula.saveHistory" -> saveScanHistory(args, result)
            "task.refreshTaskCenterYimi" -> refreshTaskCenter(result)
            "user.syncMemberInfo" -> syncMemberInfo(args, result)
            "user.cancelAccountSuccess" -> logoutCancelledAccount(result)
            "user.backHomeAfterCancel" -> backHome(result)
            "setting.togglePrivacyAuthorize" -> togglePrivacyAuthorize(result)
            "setting.personalizedRecommend" -> setPersonalizedRecommend(args, result)
            "system.isNoticeEnable" -> result.success(SystemUtils.areNotificationsEnabled(AppEngine.getInstance().applicationContext))
            "system.openNotice" -> openNoticeSettings(result)
            "common.checkUpdate" -> checkUpdate(result)
            in liveSyncEvents.keys -> postLiveSync(call, args, result)
            "ugc.focus" -> focusUgcAuthor(args, result)
            "rank.poster" -> openRankPoster(args, result)
            "h5.jump" -> openH5(args, result)
            "content.showLimit" -> showContentLimit(args, result)
            "sensor.start", "sensor.track", "sensor.end" -> {
                // sensor.start becomes 2, sensor.end becomes 3 and sensor.track becomes 1, which
                // are the codes that trackSensorEvent switches on.
                val type = when (call) {
                    "sensor.start" -> 2
                    "sensor.end" -> 3
                    else -> 1
                }
                trackSensorEvent(type, args, result)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * The account was cancelled on the server: the user is signed out here and the open pages are
     * told.
     */
    private fun logoutCancelledAccount(result: Result) {
        // Logout runs before notifyLoginChanged, so the listeners that are told already see the
        // signed-out session.
        UserSessionHelper.logout(AppEngine.getInstance().applicationContext)
        SessionManager.getInstance().notifyLoginChanged()
        replySuccess(result)
    }

    /**
     * After a cancelled account every page closes and the home page opens anew.
     */
    private fun backHome(result: Result) {
        // The application context is used because finishAll closes every activity. Starting an
        // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        val context = AppEngine.getInstance().applicationContext
        ActivityStack.getInstance().finishAll()
        context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        replySuccess(result)
    }

    /**
     * Agreeing to or revoking the privacy policy runs through the app's own dialogs.
     */
    private fun togglePrivacyAuthorize(result: Result) {
        // Success is replied as soon as the dialog is requested, not after the user decides.
        UserOperateDialog.showTogglePrivacyDialog(ActivityStack.getInstance().topActivity, DialogManager.ConfirmCancelCallback())
        replySuccess(result)
    }

    /**
     * Switches the personalised recommendations on the server; the answer tells Flutter whether it
     * was saved.
     */
    private fun setPersonalizedRecommend(args: MutableMap<String, Any?>?, result: Result) {
        // A missing or non-Boolean status answers the cancel error, and no request is sent.
        val status = getBoolean(args, "status") ?: return result.error("cancel", "缺乏必要参数", null)
        // The request runs on the io scheduler and the reply on the main thread. Flutter gets the
        // server's isSuccess, or code "error" with the throwable's message when the request fails.
        ApiManager.getInstance().service.setAppPersonalizedRecommend(PersonalRecommendBody(status))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ replySuccess(result, it.isSuccess) }, { result.error("error", it.message, null) })
    }

    private fun openNoticeSettings(result: Result) {
        // Falls back to the application context when no activity is open.
        SystemUtils.openNotificationSettings(ActivityStack.getInstance().topActivity ?: AppEngine.getInstance().applicationContext, 0)
        replySuccess(result)
    }

    private fun checkUpdate(result: Result) {
        // A top activity that is not a BaseActivity, or no activity at all, is passed as null.
        VersionUpdateManager.checkUpdate(ActivityStack.getInstance().topActivity as? BaseActivity)
        replySuccess(result)
    }

    /**
     * The choices that the live creator's picker pages make (fee, channels, masters, members,
     * department, hospital, texts), each posted as the event that the page waiting for it hears.
     */
    private val liveSyncEvents = mapOf(
        "live.syncFee" to LiveSelectFeeModeParam::class.java,
        "live.syncInfo" to EditLiveInfoParam::class.java,
        "live.syncChannelList" to LiveSelectChannelParam::class.java,
        "live.syncSelectMaster" to SyncSelectMasterEvent::class.java,
        "live.syncMember" to SyncLiveMemberEvent::class.java,
        "live.syncMasterDetail" to SyncMasterDetailEvent::class.java,
        "live.syncMasterDepartment" to SyncMasterDepartmentEvent::class.java,
        "live.syncMasterHospital" to SyncMasterHospitalEvent::class.java,
    )

    private fun postLiveSync(call: String, args: MutableMap<String, Any?>?, result: Result) {
        // call is always a key of liveSyncEvents, because routeMethod only sends those names here.
        // The map is turned into JSON and read by Gson into the mapped class. A parse exception
        // and a null result both answer the cancel error; for example, live.syncFee becomes a
        // LiveSelectFeeModeParam on the bus.
        val event = try {
            JsonUtil.gson.fromJson(JsonUtil.object2Json(args), liveSyncEvents[call])
        } catch (e: Exception) {
            null
        } ?: return result.error("cancel", "缺乏必要参数", null)
        EventUitl.post(event)
        replySuccess(result)
    }

    /**
     * A Dart page followed or unfollowed a UGC author; the native pages that show the author are
     * told, as for a studio (live.studioFocus).
     */
    private fun focusUgcAuthor(args: MutableMap<String, Any?>?, result: Result) {
        // A missing typeId answers the cancel error and posts nothing. isAttention true gives 1,
        // and anything else gives 0.
        val uid = getLong(args, "typeId") ?: return result.error("cancel", "缺乏必要参数", null)
        val focus = if (getBoolean(args, "isAttention") == true) 1 else 0
        EventUitl.post(UgcFocusChangeEvent(fragment.hashCode(), uid, focus))
        replySuccess(result)
    }

    /**
     * The learning-rank poster, opened with the user's head and name as the rank list does.
     */
    private fun openRankPoster(args: MutableMap<String, Any?>?, result: Result) {
        // A parse failure, or a postH5Url that is not a legal URL, answers the cancel error before
        // anything opens.
        val rankInfo = try {
            JsonUtil.gson.fromJson(JsonUtil.object2Json(args), RankInfo::class.java)
        } catch (e: Exception) {
            null
        }
        if (rankInfo == null || !StringUtil.isLegalUrl(rankInfo.postH5Url)) {
            result.error("cancel", "缺乏必要参数", null)
            return
        }
        // Any head or nickname sent from Dart is overwritten with the current user's.
        rankInfo.headUrl = DSApplication.userInfo.currentHeadUrl()
        rankInfo.nickName = DSApplication.userInfo.currentNickName()
        val activity = ActivityStack.getInstance().topActivity
        // A null top activity still reaches launch, with an empty title.
        PosterWebActivity.launch(activity, activity?.getString(R.string.title_my_poster) ?: "", rankInfo.postH5Url, rankInfo)
        replySuccess(result)
    }

    private fun openH5(args: MutableMap<String, Any?>?, result: Result) {
        // Only url is checked. The title may be null.
        val url = getString(args, "url")
        if (!StringUtil.isLegalUrl(url)) {
            result.error("cancel", "缺乏必要参数", null)
            return
        }
        BaseH5Activity.openWithDefaults(ActivityStack.getInstance().topActivity, getString(args, "title"), url)
        replySuccess(result)
    }

    /**
     * The content's watch limits (the authInfo of its detail) checked against the user as the
     * article page does; the limit dialog shows when one applies, and Flutter gets the limit type
     * (0: none).
     */
    private fun showContentLimit(args: MutableMap<String, Any?>?, result: Result) {
        // A parse failure or a null result answers the cancel error. initDepartment runs on the
        // parsed object before checkDepartment and showDepartmentList are read.
        val limit = try {
            JsonUtil.gson.fromJson(JsonUtil.object2Json(args), ArticleLimitData::class.java)
        } catch (e: Exception) {
            null
        } ?: return result.error("cancel", "缺乏必要参数", null)
        limit.initDepartment()
        // The Booleans watchAuth and identityAuth are passed as 1 or 0. Only the first element of
        // the pair from getLimit is kept, and it is both passed to showLimit and sent back to
        // Flutter.
        val type = ContentLimitHelper.getLimit(if (limit.watchAuth) 1 else 0, limit.watchAuthTypeNew, limit.watchAuthInfo,
            if (limit.identityAuth) 1 else 0, limit.identityAuthType, limit.checkDepartment()).first
        ContentLimitHelper.showLimit(ActivityStack.getInstance().topActivity, type, if (limit.identityAuth) 1 else 0,
            limit.watchAuthTypeNew, limit.watchAuthInfo, limit.identityAuthType,
            limit.showDepartmentList?.map { AuthLimitDepartmentShowBean(it.identityText, it.list) }, true, false)
        replySuccess(result, type)
    }

    private fun refreshTaskCenter(result: Result) {
        // missionId and points are both 0, because Flutter names no particular mission here.
        EventUitl.post(MissionCenterCompleteEvent(missionId = 0, points = 0))
        replySuccess(result)
    }

    /**
     * 同步会员信息
     */
    private fun syncMemberInfo(args: MutableMap<String, Any?>?, result: Result) {
        // A null args map gives a null bean, which is still passed to updateMemberData. Missing
        // numbers default to 0 and lockFlag defaults to false.
        val bean = args?.let {
            val memberRightList = arrayListOf<UserMemberRight>()
            val right = it["memberRight"] as? List<*>
            // Entries that are not maps are skipped. For example, memberRight [{"name":"A"}, 5]
            // yields one right: name A, lockFlag false, minLevel 0.
            right?.forEach { item ->
                @Suppress("UNCHECKED_CAST")
                val map = item as? Map<String, Any?>
                // Inside this block, it is the entry map and shadows the outer args map.
                map?.also {
                    val r = UserMemberRight(
                        lockFlag = getBoolean(it, "lockFlag") ?: false,
                        minLevel = getInt(it, "minLevel") ?: 0,
                        name = getString(it, "name")
                    )
                    memberRightList.add(r)
                }
            }
            UserMemberData(
                growthValue = getInt(it, "growthValue") ?: 0,
                level = getString(it, "level"),
                memberRight = memberRightList,
                nextLevelGrowthValue = getInt(it, "nextLevelGrowthValue") ?: 0,
                noAuthMessage = getString(it, "noAuthMessage"),
                routerUrl = getString(it, "routerUrl"))
        }
        UserSessionHelper.updateMemberData(bean)
        replySuccess(result)
    }

    /**
     * 神策埋点
     */
    private fun trackSensorEvent(anyEventType: Int, args: MutableMap<String, Any?>?, result: Result) {
        // remove takes eventName out of the map, so the entries left are the event's properties. A
        // null map or an empty name answers the cancel error.
        val traceEventName = args?.remove("eventName") as? String
        if (traceEventName.isNullOrEmpty()) {
            result.error("cancel", "缺乏必要参数", null)
            return
        }
        //追踪自定义事件的时长：开始
        if (anyEventType == 2) {
            // A duration start needs only the name, so the properties are not used.
            AnalyticsManager.trackDurationStart(traceEventName)
            replySuccess(result)
            return
        }
        if (args == null) return
        LogUtils.log("神策埋点：$traceEventName->$args")
        when (anyEventType) {
            //追踪自定义事件
            1 -> {
                // The properties map is passed after eventName has been removed from it.
                AnalyticsManager.trackObj(traceEventName, args)
            }
            //追踪自定义事件时长：结束
            3 -> {
                AnalyticsManager.trackDurationEndFromMap(traceEventName, args)
            }
        }
        replySuccess(result)
    }

    /**
     * 新增药方搜索历史
     */
    private fun saveScanHistory(args: MutableMap<String, Any?>?, result: Result) {
        // Only a legal linkUrl is saved. A missing formulaId becomes 0L, and name may be null.
        val linkUrl = getString(args, "linkUrl")
        if (!StringUtil.isLegalUrl(linkUrl)) {
            result.error("cancel", "缺乏必要参数", null)
            return
        }
        // The DAO for ScanHistory rows, keyed by Long, is fetched on each call.
        val dao = DBhelper.getHelper().get<ScanHistory, Long>(ScanHistory::class.java)
        val name = getString(args, "name")
        val historyId = getLong(args, "formulaId") ?: 0L
        ScanHistoryHelper.sendScanHistoryEvent(dao, name, 7, historyId, 6, linkUrl)
        replySuccess(result)
    }

    /**
     * 隐私协议是否同意
     */
    private fun setPrivacyAgreement(args: MutableMap<String, Any?>?, result: Result) {
        // Only a Boolean isAgree acts. Both PrivacyManager calls get false.
        val isAgree = getBoolean(args, "isAgree")
        if (isAgree != null) {
            if (isAgree) {
                //同意
                PrivacyManager.agreePolicy(false)
            } else {
                //不同意
                PrivacyManager.refusePolicy(false)
            }
            replySuccess(result)
        }
    }

    private fun share(args: MutableMap<String, Any?>?, result: Result) {
        // A top activity is needed to host the dialog; it is cast to FragmentActivity for its
        // fragment manager.
        val activity = ActivityStack.getInstance().topActivity ?: return
        val link = getString(args, "url")
        // An illegal url shows a toast and answers the cancel error without opening the dialog.
        if (!StringUtil.isLegalUrl(link)) {
            ToastHelper.show(activity, R.string.lack_of_necessary_parameters)
            result.error("cancel", "缺乏必要参数", null)
            return
        }
        val title = getString(args, "title")
        val desc = getString(args, "brief")
        val imageUrl = getString(args, "image")
        val shareBean = ShareBean(title = title, description = desc, imageUrl = imageUrl, shareUrl = link)
        // The reply waits for the share. A cancel answers code "cancel", an error answers code
        // "error", and a success answers the Int given to onShareSuccess.
        val sic = ShareIconClick(activity, shareBean, object : BaseShareCallback() {
            override fun onCancel(platform: SHARE_MEDIA?) {
                super.onCancel(platform)
                result.error("cancel", "取消分享", null)
            }

            override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                super.onError(platform, t)
                result.error("error", "分享失败", null)
            }

            override fun onShareSuccess(resultInt: Int): Boolean {
                result.success(resultInt)
                //接管分享结果处理
                return true
            }
        })
        // Every icon tap goes through onShareIconClick with this same ShareIconClick, so the reply
        // comes from whichever platform the user picks.
        ShareBottomDialogFragment.newInstance(shareDialogParams) { fragment, bean ->
            onShareIconClick(sic, args, fragment, bean)
        }.show((activity as FragmentActivity).supportFragmentManager, "share_dlg")
    }

    /**
     * A getter, so each read builds a fresh list of the base share icons for a new dialog.
     */
    private val shareDialogParams: ShareBottomDialogParams
        get() {
            val shareIconBeans =
                ShareUIItemBuilder.newBuilder().baseShare().build().generateList()
            return ShareBottomDialogParams(shareIconBeans)
        }

    private fun onShareIconClick(
        click: ShareIconClick,
        args: MutableMap<String, Any?>?,
        fragment: ShareBottomDialogFragment,
        bean: ShareIconBean,
    ) {
        // The share starts before the dialog closes. dismissAllowingStateLoss lets it close even
        // after the activity has saved its state.
        click.clickIcon(bean)
        fragment.dismissAllowingStateLoss()
        // shareBurialPoint is read with jsonToMap. When the result is not empty, the chosen icon's
        // id is added under the key from R.string.v1_shareMode before shareClick. For example,
        // {"page":"x"} is sent as page plus that key holding bean.id.
        getString(args, "shareBurialPoint")?.also {
            val trackMap = JsonUtil.jsonToMap(it).toMutableMap()
            if (!trackMap.isNullOrEmpty()) {
                trackMap[getStr(R.string.v1_shareMode)] = bean.id
                @Suppress("UNCHECKED_CAST")
                CommonAnalytics.shareClick(trackMap as Map<String, Any>)
            }
        }
    }

    /**
     * Most handlers reply through this. arg defaults to null, so a plain success reaches Flutter
     * as null.
     */
    private fun replySuccess(result: Result, arg: Any? = null) {
        result.success(arg)
    }

}
