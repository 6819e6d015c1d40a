/*
 * ARouter target at /app/setting. Unlike the sibling screens, it overrides no getArgs and supplies
 * only the route path to its base activity.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/setting")
class SettingCenterActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/setting"

    companion object {
        const val DEFAULT_VALUE = 1
    }
}
