/*
 * start packs the title and topic id into one Parcelable under "params". getArgs reads it back
 * through IntentExtras and hands it to the Flutter page as its argument.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import app.route.IntentExtras
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.guide.bean.GuideTopicDetailParams
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The guidelines of one guide topic (Flutter page /app/guideTopicDetail); the topic id and title
 * travel as GuideTopicDetailParams in the "params" extra.
 */
@Route(path = "/app/guideTopicDetail")
class GuideFilterByTopicActivity : BaseFlutterActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, title: String?, topicId: Long) {
            context ?: return
            context.startActivity(
                Intent(context, GuideFilterByTopicActivity::class.java)
                    .putExtra("params", GuideTopicDetailParams(topicId, title))
            )
        }

        /**
         * Same as start; both names take one path.
         */
        @JvmStatic
        fun startActivity(context: Context?, title: String?, topicId: Long) = start(context, title, topicId)
    }

    override fun getRoute(): String = "/app/guideTopicDetail"

    /**
     * Returns null when there is no intent or no such extra. getParcelableParam is an extension
     * from IntentExtras, brought into scope by with.
     */
    override fun getArgs(): GuideTopicDetailParams? = intent?.let { with(IntentExtras) { it.getParcelableParam<GuideTopicDetailParams>() } }
}
