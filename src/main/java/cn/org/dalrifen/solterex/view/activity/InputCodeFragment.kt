/*
 * Flutter fragment for code input that closes its screen after a login and hands logouts to the
 * base class.
 */
package cn.org.dalrifen.solterex.view.activity

import androidx.lifecycle.lifecycleScope
import app.membership.LoginChangeEvent
import app.flutter.BaseFlutterFragment
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputCodeFragment: BaseFlutterFragment() {
    override fun onLoginChange(e: LoginChangeEvent) {
        if (e.isLogin) {
            lifecycleScope.launch {
                // lifecycleScope cancels the wait if the fragment is destroyed first, and activity
                // may be null by then.
                delay(200.milliseconds)
                activity?.finish()
            }
        } else {
            super.onLoginChange(e)
        }
    }

    override fun createExtraParams(): Map<String, String> {
        return LoginActivityNew.getExtraParams()
    }
}
