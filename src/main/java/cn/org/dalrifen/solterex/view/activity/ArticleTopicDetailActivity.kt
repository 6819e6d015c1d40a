/*
 * Opens the article topic page either as a web page or as a Flutter screen. buildIntent sends the
 * user to BaseH5Activity when given an http URL; otherwise it packs the params into an intent for
 * this activity. onCreate restores those params before the Flutter base starts, posts a column
 * red-dot event and registers on the event bus. From then until onDestroy unregisters, follow
 * changes for the same topic are forwarded to Flutter.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.attention.ColumnRedDotEvent
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.AppTextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import event.FocusEvent3
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.IntentExtras.getParcelableParam
import app.route.IntentExtras.putParcelableParams

/**
 * Serves the article topic page through Flutter; the same route string is handed to the Flutter
 * side as getRoute().
 */
@Route(path = "/app/articleTheme")
class ArticleTopicDetailActivity : BaseFlutterActivity() {
    companion object {
        const val EXTRA_ID = "id"

        @JvmStatic
        fun buildIntent(context: Context, params: ArticleTopicDetailParams, url: String? = null): Intent {
            val intent = Intent()

            // For an http URL the red-dot event is posted here, at build time, and the intent goes
            // to the web page with no params attached. A null or non-http URL falls through to
            // this activity.
            if(AppTextUtils.isHttpUrl(url)){
                EventBus.getDefault().post(ColumnRedDotEvent(params.typeId))
                intent.setClass(context, BaseH5Activity::class.java)
                BaseH5Activity.startH5(intent, null, url ?: "")
                return intent
            }

            intent.setClass(context, ArticleTopicDetailActivity::class.java)
            intent.putParcelableParams(params)
            return intent
        }

        @JvmStatic
        fun start(context: Context?, params: ArticleTopicDetailParams, url: String? = null) {
            // A null context starts nothing.
            context?.startActivity(buildIntent(context, params, url))
        }
    }


    override fun getRoute(): String = "/app/articleTheme"

    override fun getArgs(): ArticleTopicDetailParams? = params

    /**
     * Null until onCreate fills it; getArgs returns whatever it holds at that moment.
     */
    private var params: ArticleTopicDetailParams? = null


    override fun applyStatusBarStyle() {
        ActivityNavigator.applyStatusBar(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Params must be ready before super.onCreate, because the base class reads getArgs()
        // while starting Flutter. Route launches without a parcelable fall back to the "id" and
        // "from4" extras, with 0 and -100 as defaults.
        params = intent.getParcelableParam<ArticleTopicDetailParams>()
                ?: ArticleTopicDetailParams(intent.getLongExtra(EXTRA_ID, 0),
                        from4 = intent.getLongExtra("from4", -100L).toInt())

        super.onCreate(savedInstanceState)

        EventBusHelper.post(ColumnRedDotEvent(params?.typeId ?: 0))
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate, so this activity stops receiving FocusEvent3
        // once it is destroyed.
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    //用于更新关注/取消关注状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusEvent(event: FocusEvent3) {
        val topicId = params?.typeId;
        // Events for any other topic are ignored.
        if(topicId != event.topicId){
            return
        }
        // attention is sent as a boolean: 0 becomes false, and any other value, such as 1, becomes
        // true.
        invokeFlutterMethod("articleColumn.focus",
            mapOf("topicId" to topicId,
            "attention" to (event.attention != 0),
            ))
    }

}
