/*
 * Flutter fragment for the topic detail page. It passes its own arguments to
 * VideoTopicDetailChannel, which extracts typeId from them.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 智能导播间主题详情，所有视频
 */
class VideoTopicDetailFragment : BaseFlutterFragment<VideoTopicDetailChannel>() {
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): VideoTopicDetailChannel {
        return VideoTopicDetailChannel(activity, dartExecutor, arguments)
    }
}
