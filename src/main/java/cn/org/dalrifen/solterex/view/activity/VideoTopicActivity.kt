/*
 * Hosts a Flutter page for a video topic. Callers build or start it with a VideoTopicParam, which
 * travels in the Intent extras. RouteHelper.getParams reads it back to set the title and to pass
 * as the page arguments under the /app/videoTheme route.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.engine.bean.VideoTopicParam
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic
import app.route.RouteHelper
import app.route.IntentExtras.putParcelableParams

@Route(path = "/app/videoTheme")
class VideoTopicActivity : BaseFlutterActivity() {

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            params: VideoTopicParam,
            intent: Intent? = null,
        ): Intent {
            // Reuses a caller-supplied Intent so its other extras and flags are kept; only the
            // target class and params are set.
            val intent = intent ?: Intent()
            intent.setClass(context, VideoTopicActivity::class.java)
            intent.putParcelableParams(params)
            return intent
        }

        @JvmStatic
        fun start(context: Context?, params: VideoTopicParam) {
            context?.startActivity(createIntent(context, params))
        }
    }

    override fun getPageName(): String? {
        return VideoTopicActivity::class.java.simpleName
    }

    override fun getTitleText(): String? {
        // Falls back to the base title when no params are found or the title is null.
        return RouteHelper.getParams<VideoTopicParam>(intent)?.title ?: super.getTitleText()
    }

    override fun getRoute() = "/app/videoTheme"

    override fun getArgs(): VideoTopicParam? {
        val params = RouteHelper.getParams<VideoTopicParam>(intent) ?: return null
        return params
    }
}
