/*
 * Flutter channel for the guide browse history page. It takes a JSON string from the fragment
 * arguments under "body" and spreads its parsed fields, plus the raw string, into the common
 * arguments.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.os.Bundle
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.utils.JsonUtil
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 导览浏览历史的channel
 */
class GuideBrowseHistoryChannel(activity: Activity, dartExecutor: DartExecutor,
                                arguments: Bundle?)
    : BaseFlutterChannel(activity, dartExecutor) {
    private val body: String

    init {
        // A missing Bundle or a missing key gives an empty string.
        body = arguments?.getString("body") ?: ""
    }
    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        commonArgMap.putAll(JsonUtil.jsonToMap(body))
        // The "data" entry is turned into its string form, so JSON without a "data" key yields the
        // text "null".
        commonArgMap["data"] = commonArgMap["data"].toString()
        commonArgMap["body"] = body
    }
}
