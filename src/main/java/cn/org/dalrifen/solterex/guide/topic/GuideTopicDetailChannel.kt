/*
 * Passes a guide topic's typeId and title from GuideTopicDetailParams to its Flutter page as
 * common arguments.
 */
package cn.org.dalrifen.solterex.guide.topic

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.guide.bean.GuideTopicDetailParams

import io.flutter.embedding.engine.dart.DartExecutor

import java.util.HashMap

class GuideTopicDetailChannel(
    private val params: GuideTopicDetailParams?,
    activity: Activity,
    dartExecutor: DartExecutor,
) : BaseFlutterChannel(activity, dartExecutor) {

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        // With null params no keys are added at all; a null title is sent as an empty string.
        params?.let {
            commonArgMap["typeId"] = it.typeId
            commonArgMap["title"] = it.title ?: ""
        }
    }
}
