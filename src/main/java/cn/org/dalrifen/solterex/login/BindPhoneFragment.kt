/*
 * Phone-binding Flutter fragment that closes its activity after a successful login and sends the
 * login screen's extra parameters.
 */
package cn.org.dalrifen.solterex.login

import app.flutter.BaseFlutterFragment
import app.membership.LoginChangeEvent
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew
import androidx.lifecycle.lifecycleScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindPhoneFragment : BaseFlutterFragment() {


    override fun onLoginSuccess(e: LoginChangeEvent) {
        if (e.isSuccess) {
            // Finishing waits 200 ms inside lifecycleScope, so it is dropped if the lifecycle ends
            // first; failed logins get the base handling.
            lifecycleScope.launch {
                val duration = 200.milliseconds
                delay(duration)
                activity?.finish()
            }

        } else {
            super.onLoginSuccess(e)
        }
    }

    override fun createExtraParams(): Map<String, String> {
        return LoginActivityNew.getExtraParams()
    }
}
