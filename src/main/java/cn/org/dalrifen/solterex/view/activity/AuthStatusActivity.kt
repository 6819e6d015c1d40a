/*
 * Flutter-hosted screen that ARouter opens at /app/userAuthResult. getRoute returns the same path,
 * so the annotation and the method must change together.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The state of the user's identity check (Flutter page /app/userAuthResult), opened when the
 * user's auth flag is not 0.
 */
@Route(path = "/app/userAuthResult")
class AuthStatusActivity : BaseFlutterActivity() {
    override fun getRoute(): String = "/app/userAuthResult"
}
