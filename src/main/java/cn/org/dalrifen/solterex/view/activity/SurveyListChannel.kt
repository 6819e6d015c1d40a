/*
 * Channel for the survey list page. It passes the survey flag and URL from the stored user info,
 * and it can ask Flutter to refresh the list.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.utils.UserUtils
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 问卷调查列表页面的Channel
 */
class SurveyListChannel(activity: Activity, dartExecutor: DartExecutor)
    : BaseFlutterChannel(activity, dartExecutor) {
    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        val userInfo = UserUtils.getUserInfo()
        // survey is a numeric string: "1" gives true, while "0", null or non-numeric text gives
        // false.
        commonArgMap["survey"] = (userInfo.survey?.toIntOrNull() ?: 0) != 0
        commonArgMap["surveyUrl"] = userInfo.surveyUrl ?: ""
    }

    fun refreshSurveyList() {
        callFlutter(syncData.channel, "sync_refresh_survey_list")
    }

}
