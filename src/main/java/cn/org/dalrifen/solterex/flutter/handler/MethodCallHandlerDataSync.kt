/*
 * Receives Flutter method-channel calls and routes each one by method name to native work. That
 * work covers reading or saving user and membership data, deleting scan-history rows through the
 * DAO, recording and filtering article open times in shared preferences, and showing the share
 * sheet, login prompt or upgrade prompt. Most branches take a JSON string, parse it with Gson and
 * treat an empty string or a parse error as null, usually returning quietly. Several names are
 * passed unchanged to the optional callback, so the host decides what they do. Only some branches
 * reply through result, and unknown names get notImplemented.
 */
package cn.org.dalrifen.solterex.flutter.handler

import android.app.Activity
import android.view.Gravity
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.CommonAnalytics
import cn.org.dalrifen.solterex.column.detail.ShareParams
import cn.org.dalrifen.solterex.component.share.BaseShareCallback
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogFragment
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.component.share.ShareIconClick
import cn.org.dalrifen.solterex.component.share.ShareUIItemBuilder
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.bean.UserMemberData
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.flutter.bean.CompleteTaskBean
import cn.org.dalrifen.solterex.flutter.bean.FlutterUpgradeParam
import cn.org.dalrifen.solterex.flutter.bean.TitleColorListBean
import cn.org.dalrifen.solterex.flutter.page.guide.DeleteGuideDataBean
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper
import cn.org.dalrifen.solterex.net.event.AttentionStudioEvent
import cn.org.dalrifen.solterex.network.rxjava.IApiCommonError
import cn.org.dalrifen.solterex.search.bean.ScanHistory
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.utils.PromptUtil
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.TimeHelper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.Date

/**
 * The activity supplies resources and dialogs and is cast to MainActivity, BaseActivity or
 * IApiCommonError by the branches that need them. The callback receives a method name and a
 * payload for calls the host must handle; when it is null, those calls are dropped.
 */
class MethodCallHandlerDataSync(
    private val activity: Activity,
    val callback: ((String, Any?) -> Unit)?
) : MethodChannel.MethodCallHandler {


    @Suppress("NAME_SHADOWING")
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val arguments = call.arguments
        val method = call.method
        LogUtils.log("MethodCallHandlerDataSync，method = $method，argument = $arguments")

        when (method) {
            // 获取参数，当前用户信息
            "getParams" -> {
                // The current DSApplication.userInfo is serialized once. The JSON goes back to
                // Dart before the callback check, so the Dart side gets its reply even when no
                // callback is set, and the callback then receives the same string.
                val userInfoJson = JsonUtil.object2Json(DSApplication.userInfo)
                result.success("$userInfoJson")
                callback ?: return
                callback.invoke("getParams", userInfoJson)
            }

            // 登录失效，提示重新登录
            "login_invalidation" -> {
                PromptUtil.showLoginDialog(activity, activity.resources.getString(R.string.login_status_is_invalid_please_log_in_again))
                // Replies with an empty string only so that the Dart-side call completes after the
                // dialog is shown.
                result.success("")
            }

            // 删除数据库数据
            "delete_database_data" -> {
                // Deletion is the only effect: no reply is sent on result.
                deleteDatabaseData(arguments)
            }

            // 显示课程弹窗
            "sync_show_ksbd_classes_dialog" -> {
                callback ?: return
                // The arguments are forwarded untouched for the host to interpret, and no reply is
                // sent from here.
                callback.invoke(method, arguments)
            }

            // 课程列表页底部tab切换
            "sync_course_home_switch_tab" -> {
                callback ?: return
                callback.invoke(method, arguments)
            }

            // 显示隐藏主页底部阴影
            "sync_set_home_bottom_shadow_show" -> {
                val tBottomShadowBean = arguments as? String ?: return
                val bean: MainBottomShadowBean? = try {
                    // An empty string or malformed JSON leaves bean null. Both flags then default
                    // to false and tabIndex to null, so the shadows are hidden rather than left as
                    // they were.
                    if (tBottomShadowBean.isNotEmpty()) JsonUtil.gson.fromJson(tBottomShadowBean, MainBottomShadowBean::class.java) else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Only a MainActivity host has bottom shadows to change; for any other activity,
                // the call does nothing.
                val act = activity as? MainActivity ?: return
                act.setBottomShadowShow(bean?.isShow ?: false, bean?.isShowTop ?: false, bean?.tabIndex)
            }

            // 文章详情页面分享数据
            "share_data" -> {
                // The cast result is discarded: it returns on non-String input, and after it
                // arguments is smart-cast to String for the rest of the branch.
                arguments as? String ?: return
                val bean: ShareParams? = try {
                    if (arguments.isNotEmpty()) JsonUtil.gson.fromJson(arguments, ShareParams::class.java) else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                // Without parsed share parameters, no share sheet is shown.
                bean ?: return
                share(bean)
            }

            // 文章标题字体颜色
            "get_article_title_state" -> {
                arguments as? String ?: return
                val list: TitleColorListBean? = try {
                    if (arguments.isNotEmpty()) JsonUtil.gson.fromJson(arguments, TitleColorListBean::class.java) else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val iterator = list?.list?.listIterator() ?: throw NullPointerException()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // The key is the typeId under the article_time group, the same key that
                    // article_open_time writes, and 0 means no open was recorded. An entry is
                    // removed when it was never opened or when daysOfTwoDate reports more than 7
                    // days since the last open. For example, an entry opened 3 days ago is kept
                    // and one opened 8 days ago is dropped.
                    val time = SharedPreferencesCache.getLongConfigKey(activity.getString(R.string.article_time), "${next.typeId}", 0L)
                    if (time == 0L || TimeHelper.daysOfTwoDate(Date(time), Date()) > 7) {
                        iterator.remove()
                    }
                }

                // Replies with the filtered list in the same JSON shape it arrived in.
                result.success(JsonUtil.object2Json(list))
            }

            // 文章打开时间
            "article_open_time" -> {
                arguments as? String ?: return
                // The argument string itself becomes the key, so it must match the typeId that
                // get_article_title_state looks up. The stored value is the current epoch time in
                // milliseconds.
                SharedPreferencesCache.putLongConfigKey(activity.getString(R.string.article_time), arguments, System.currentTimeMillis())
            }

            // 升级
            "sync_upgrade" -> handleUpgrade(arguments)

            // 完成医米任务
            "complete_yimi_task" -> {
                arguments as? String ?: return
                val bean: CompleteTaskBean? = try {
                    if (arguments.isNotEmpty()) JsonUtil.gson.fromJson(arguments, CompleteTaskBean::class.java) else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                bean ?: return
                // Type 1 is reported with mission values 14 and 14, and type 15 with 15 and 15;
                // any other type is only logged.
                when (bean.type) {
                    1 -> {
                        UserUtils.completeMissionGetYimi(bean.yimi, 14, 14)
                    }
                    15 -> {
                        UserUtils.completeMissionGetYimi(bean.yimi, 15, 15)
                    }
                    else -> LogUtils.log("未知的医米任务类型：${bean.type}")
                }
            }

            // 更新用户信息
            "sync_user_info" -> {
                arguments as? String ?: return
                val bean: UserInfo? = try {
                    if (arguments.isNotEmpty()) JsonUtil.gson.fromJson(arguments, UserInfo::class.java) else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                bean ?: return
                // User info is saved only when the JSON parsed into a non-null bean.
                UserUtils.saveUserInfo(bean)
            }

            // 更新课程关注状态
            "column_attention" -> {
                arguments as? String ?: return
                callback ?: return
                // The String cast only gates the forwarding: non-String arguments are dropped
                // before reaching the callback.
                callback.invoke(method, arguments)
            }

            // 工作室关注
            "sync_studio_attention" -> {
                postAttentionStudioEvent(arguments)
            }

            // 速查本收藏
            "sync_new_drug_collect" -> {
                arguments as? String ?: return
                callback ?: return
                callback.invoke("sync_new_drug_collect", arguments)
            }

            // 请求参数
            "sync_request_param" -> {
                callback ?: return
                // Only the method name matters here; the callback receives null as its payload.
                callback.invoke(method, null)
            }

            // 更新会员信息
            "sync_member_info" -> {
                arguments as? String ?: return
                val bean: UserMemberData? = try {
                    if (arguments.isNotEmpty()) JsonUtil.gson.fromJson(arguments, UserMemberData::class.java) else null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Unlike the other parsing branches, a null bean from empty or malformed input is
                // still passed to saveUserMemberData.
                UserUtils.saveUserMemberData(bean)
            }

            else -> {
                result.notImplemented()
            }
        }
    }


    /**
     * 分享数据
     */
    private fun share(params: ShareParams) {
        // Without a legal share URL, the user sees a centered toast and no dialog opens.
        if (!StringUtil.isLegalUrl(params.shareUrl)) {
            ToastHelper.show(
                activity,
                R.string.lack_of_necessary_parameters,
                gravity = Gravity.CENTER
            )
            return
        }
        val map: MutableMap<String, Any?> = HashMap()
        // The analytics map is filled from the shareBurialPoint JSON. When that is absent, the map
        // stays empty and the dialog skips click analytics.
        val share_burial_point = params.shareBurialPoint
        if (share_burial_point != null) {
            map.putAll(JsonUtil.jsonToMap(share_burial_point))
        }

        val shareUIList = ShareUIItemBuilder.newBuilder()
            .baseShare()
            .build().generateList()

        val shareIconClick = ShareIconClick(
            activity,
            ShareBean(params.shareTitle, params.shareBrief, params.shareUrl),
            object : BaseShareCallback() {
                override fun onShareSuccess(platform: Int): Boolean {
                    // A statisticsType of -1 disables the success report. Otherwise the report is
                    // sent with topicId widened to Long, and true is returned in both cases.
                    if (params.statisticsType != -1) {
                        StatisticsCommandHelper.reportShareSuccess(
                            platform,
                            params.statisticsType,
                            params.topicId.toLong(),
                            "",
                            12,
                            -1,
                            params.shareTitle
                        )
                    }
                    return true
                }
            }
        )

        val dialog = ShareBottomDialogFragment.newInstance(
            ShareBottomDialogParams(shareUIList)
        )
        { dialog, clickItem ->
            if (map.isNotEmpty()) {
                map[getStr(R.string.v1_shareMode)] = clickItem.id
                @Suppress("UNCHECKED_CAST")
                CommonAnalytics.shareClick(map as Map<String, Any>)
            }
            shareIconClick.clickIcon(clickItem)
            dialog.dismissAllowingStateLoss()
        }

        dialog.show(
            (activity as BaseActivity).supportFragmentManager,
            "share_dlg"
        )
    }

    /**
     * 删除数据库数据
     */
    private fun deleteDatabaseData(arguments: Any?) {
        arguments as? String ?: return
        val bean: DeleteGuideDataBean? = try {
            if (arguments.isNotEmpty()) JsonUtil.gson.fromJson(arguments, DeleteGuideDataBean::class.java) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        bean ?: return
        // Opens the DAO for ScanHistory rows keyed by Long.
        val dao = DBhelper.getHelper().get<ScanHistory, Long>(ScanHistory::class.java)
        val typeIds = bean.typeIds
        val clickConfirm = bean.isClickSelectBtn
        val deleteBuilder = dao.deleteBuilder()

        // With no ids and confirmation, every searchType 2 row of the current user is deleted.
        // With no ids and no confirmation, nothing is deleted.
        if (typeIds.isNullOrEmpty()) {
            if (clickConfirm) {
                deleteBuilder.setWhere(deleteBuilder.where().eq("searchType", 2).and().eq("uid", DSApplication.userInfo.uid))
                deleteBuilder.delete()
            }
            return
        }

        val where = deleteBuilder.where()
        // With confirmation, the where clause becomes searchType = 2 AND uid = current user AND
        // contentId != a AND contentId != b ..., so every such row except the listed ids is
        // deleted; without it, contentId = a OR contentId = b
        // ..., so only the listed ids are deleted. For ids [5, 8] the two forms are "ne 5 and ne
        // 8" and "eq 5 or eq 8".
        if (clickConfirm) where.eq("searchType", 2).and().eq("uid", DSApplication.userInfo.uid).and()
        for (index in typeIds.indices) {
            if (clickConfirm) {
                where.ne("contentId", typeIds[index])
                // A connector goes only between terms, so the clause never ends with a dangling
                // and/or; a single id yields just one comparison.
                if (index < typeIds.size - 1) where.and()
            } else {
                where.eq("contentId", typeIds[index])
                if (index < typeIds.size - 1) where.or()
            }
        }
        deleteBuilder.setWhere(where)
        deleteBuilder.delete()
    }

    private fun handleUpgrade(arguments: Any?) {
        // The handler is the activity itself. The is-check below returns early for other types, so
        // the later cast always succeeds.
        val handler = activity as? IApiCommonError
        if (activity !is IApiCommonError) {
            LogUtils.e("activity不是IApiCommonError的子类：$activity")
            return
        }
        if (arguments !is String) {
            LogUtils.e("arguments不是String")
            return
        }
        val bean: FlutterUpgradeParam? = try {
            if (arguments.isNotEmpty()) JsonUtil.gson.fromJson(arguments, FlutterUpgradeParam::class.java) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        bean ?: return
        handler as IApiCommonError
        // An absent force flag counts as a non-forced upgrade, and the message is passed as
        // parsed.
        handler.upgrade(bean.force ?: false, bean.msg)
    }

    private fun postAttentionStudioEvent(arguments: Any?) {
        arguments as? String ?: return
        val attentionStudio: AttentionStudioEvent? = try {
            if (arguments.isNotEmpty()) JsonUtil.gson.fromJson(arguments, AttentionStudioEvent::class.java) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        attentionStudio ?: return
        // A parsed event is posted through EventUitl to its subscribers; empty or malformed input
        // posts nothing.
        EventUitl.post(attentionStudio)
    }
}
