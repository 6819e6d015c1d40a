/*
 * Flutter fragment behind the register select screen: it watches Flutter method calls for page
 * closing and listens for a SharedInstanceHolder event that may finish its activity.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import io.flutter.plugin.common.MethodChannel
import cn.org.dalrifen.solterex.utils.ActivityStack
import app.flutter.BaseFlutterFragment
import org.greenrobot.eventbus.Subscribe

class RegisterSelectFragment : BaseFlutterFragment() {

    override fun handleFlutterMethod(
        method: String,
        arguments: Map<String, Any?>?,
        result: MethodChannel.Result
    ): Boolean {

        if (method == "common.closePage") {
            //没有其他页面可返回时打开首页
            with(ActivityStack.getInstance()) {
                // When the login screen is the root or the only activity, closing would leave no
                // page, so the main screen is opened first.
                if (isRootLoginActivity || isSingleActivity) {
                    this@RegisterSelectFragment.launchFromFragment<Parcelable>(MainActivity::class.java, null)
                }
            }
        }

        // Returns false for every method, closePage included.
        return false
    }

    @Subscribe
    fun onFinishEvent(event: SharedInstanceHolder) {
        // A null selectParam or any other host activity makes this false, so the activity stays
        // open.
        val isQuestions =
            activity is RegisterSelectActivity && (activity as RegisterSelectActivity).selectParam?.pageType == 2
                    && (activity as RegisterSelectActivity).selectParam?.fromType == 3

        if (isQuestions) {
            activity?.finish()
        }
    }
}
