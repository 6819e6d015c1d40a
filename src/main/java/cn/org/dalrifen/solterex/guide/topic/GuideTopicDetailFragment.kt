/*
 * Builds the guide topic detail channel from the "params" argument; a missing value or another
 * Parcelable type gives null params, so the channel adds no arguments.
 */
package cn.org.dalrifen.solterex.guide.topic

import android.app.Activity
import android.os.Parcelable

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.guide.bean.GuideTopicDetailParams

import io.flutter.embedding.engine.dart.DartExecutor

class GuideTopicDetailFragment : BaseFlutterFragment<GuideTopicDetailChannel>() {

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): GuideTopicDetailChannel {
        val params = arguments?.getParcelable<Parcelable>("params") as? GuideTopicDetailParams
        return GuideTopicDetailChannel(params, activity, dartExecutor)
    }
}
