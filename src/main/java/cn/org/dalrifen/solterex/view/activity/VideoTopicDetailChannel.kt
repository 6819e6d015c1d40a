/*
 * Channel for the topic detail page. It reads a VideoTopicParam from the "params" argument and
 * passes its typeId to Flutter as a common argument.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import cn.org.dalrifen.solterex.engine.bean.VideoTopicParam
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 智能导播间主题详情，所有视频
 */
class VideoTopicDetailChannel(activity: Activity, dartExecutor: DartExecutor,
                              arguments: Bundle?)
    : BaseFlutterChannel(activity, dartExecutor) {
    private val typeId: Long

    init {
        val param = arguments?.getParcelable<Parcelable>("params")
        // -1 stands for a missing Bundle, a missing key or a parcelable of another type. For
        // example, when no params are given, typeId -1 is sent.
        typeId = if (param is VideoTopicParam) param.typeId else -1L
    }
    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        commonArgMap["typeId"] = typeId
    }
}
