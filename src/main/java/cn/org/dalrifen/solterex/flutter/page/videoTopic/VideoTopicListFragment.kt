/*
 * Hosts the video topic list Flutter page in a fragment that runs its own engine, paired with a
 * VideoTopicListChannel.
 */
package cn.org.dalrifen.solterex.flutter.page.videoTopic

import android.app.Activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

class VideoTopicListFragment : BaseFlutterFragment<VideoTopicListChannel>() {

    companion object {
        fun newInstance(): VideoTopicListFragment {
            // Builds the fragment on a new engine that opens the "video_topic_list" route, with
            // transparency mode set to transparent.
            return FlutterFragment.NewEngineFragmentBuilder(VideoTopicListFragment::class.java)
                .initialRoute("video_topic_list")
                .transparencyMode(TransparencyMode.transparent)
                .build<VideoTopicListFragment>()
        }
    }

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): VideoTopicListChannel {
        return VideoTopicListChannel(activity, dartExecutor)
    }
}
