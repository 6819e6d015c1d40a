/*
 * A BaseFlutterActivity for the /app/modifyPhone route. start opens it only when
 * LoginChecker.checkLogin() returns true and the context is non-null, and getRoute returns the
 * same path as the @Route annotation.
 */
package cn.org.dalrifen.solterex.view.activity

import app.agreement.LoginChecker
import android.content.Context
import android.content.Intent
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic

@Route(path = "/app/modifyPhone")
class ChangePhoneActivity : BaseFlutterActivity() {

    companion object Launcher{
        @JvmStatic
        fun start(context: Context?){
            if (LoginChecker.checkLogin()){
                 context?.run {
                    startActivity(Intent(this,ChangePhoneActivity::class.java))
                }
            }
        }
    }

    override fun getRoute(): String {
        return "/app/modifyPhone"
    }
}
