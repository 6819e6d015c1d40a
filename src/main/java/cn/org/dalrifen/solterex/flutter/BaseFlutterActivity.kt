package cn.org.dalrifen.solterex.flutter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import cn.org.dalrifen.solterex.view.OnlyFragmentActivity
import app.flutter.BaseFlutterFragment
import app.flutter.FlutterBridge
import io.flutter.embedding.android.RenderMode
import app.route.ParamsFactory
import cn.org.dalrifen.solterex.utils.JsonUtils

/**
 * Flutter页面Activity基类
 */
abstract class BaseFlutterActivity : OnlyFragmentActivity<BaseFlutterFragment>() {

    /**
     * The route and args are packed together by ParamsFactory, and fragmentClass and renderMode
     * can be overridden, so a subclass can change the page, fragment type and rendering without
     * touching this method.
     */
    override fun createFragment(): BaseFlutterFragment {
        return FlutterBridge.createEngineFragment(
            fragmentClass,
            ParamsFactory.create(getRoute(), getArgs()),
            renderMode
        )
    }

    /**
     * 返回route
     */
    abstract fun getRoute(): String

    /**
     * 返回路由跳转参数
     */
    open fun getArgs(): Any? {
        // Null means the route is opened without extra parameters.
        return null
    }

    /**
     * Title of the page; when not null it becomes the activity title once the page is created.
     */
    open fun getTitleText(): String? = null

    /**
     * Name the page is known by (for tracking and logs); by default the activity's class name.
     */
    open fun getTagName(): String? = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getTitleText()?.let { title = it }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Without a fragment the system default handles back; otherwise the fragment alone
        // decides, and super is not called.
        if (fragment == null) {
            super.onBackPressed()
        } else {
            fragment?.onBackPressed()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        // Only the fragment sees the new intent; the activity's own intent stays unchanged because
        // super is not called.
        fragment?.onNewIntent(intent)
    }

    override fun onPostResume() {
        super.onPostResume()
        fragment?.onPostResume()
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission results go only to the fragment, because super is suppressed here.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        fragment?.onTrimMemory(level)
    }

    override fun onUserLeaveHint() {
        fragment?.onUserLeaveHint()
    }

    open val renderMode: RenderMode
        //设置Flutter的渲染方式
        get() = RenderMode.texture

    open val fragmentClass: Class<out BaseFlutterFragment>
        //设置创建fragment的类
        get() = BaseFlutterFragment::class.java

    /**
     * 主动调用该方法可以使用methodName在Flutter端接收到数据
     */
    fun invokeFlutterMethod(methodName: String, data: Any? = null) {
        // Does nothing while no fragment exists, so calls made before the fragment is created are
        // dropped. A bean goes as the map of its JSON fields: the channel's codec takes only maps,
        // lists and plain values.
        val value = if (data == null || data is Map<*, *> || data is List<*> || data is String
            || data is Number || data is Boolean) data else JsonUtils.toMap(data)
        fragment?.sendToFlutter(methodName, value)
    }
}
