/*
 * Hosts the guide browse history Flutter page in a transparent fragment with its own engine.
 * newInstance stores the caller's JSON under "body" in the fragment arguments. initChannel then
 * hands those arguments to GuideBrowseHistoryChannel, which reads the same key.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 导览浏览历史的Fragment
 */
class GuideBrowseHistoryFragment : BaseFlutterFragment<GuideBrowseHistoryChannel>() {
    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): GuideBrowseHistoryChannel {
        return GuideBrowseHistoryChannel(activity, dartExecutor, arguments)
    }

    companion object {
        fun newInstance(jsonStr: String?): GuideBrowseHistoryFragment {
            val guideBrowseHistoryFragment = FlutterFragment.NewEngineFragmentBuilder(GuideBrowseHistoryFragment::class.java)
                    .initialRoute("guide_browse_history")
                    .transparencyMode(TransparencyMode.transparent)
                    .build<GuideBrowseHistoryFragment>()
            // The body is stored only if the built fragment already has an arguments Bundle. A
            // null jsonStr is stored as null, and the channel then falls back to an empty string.
            guideBrowseHistoryFragment.arguments?.apply {
                this.putString("body", jsonStr)
            }
            return guideBrowseHistoryFragment
        }
    }
}
