/*
 * Flutter-hosted drug home screen at /app/drugHomePage. The companion either navigates there
 * through RouteHelper with custom animations or points a caller's intent at this class; back
 * presses are handed to ActivityNavigator.
 */
package cn.org.dalrifen.solterex.drug

import android.content.Context
import android.content.Intent
import app.route.RouteHelper
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmStatic

/**
 * 药品首页
 */
@Route(path = "/app/drugHomePage")
class DrugHomeActivity : BaseFlutterActivity() {

  companion object {
    /**
     * A null context leaves the intent untouched.
     */
    fun setClassIntent(context: Context?, intent: Intent) {
      context?.let {
        intent.setClass(it, DrugHomeActivity::class.java)
      }
    }

    @JvmStatic
    fun navigate(context: Context?) {
      RouteHelper.navigateWithOptions(
        context, path = "/app/drugHomePage", options = ::applyTransition)
    }

    /**
     * Given to RouteHelper as the options callback, applying activity_right_in and
     * activity_back_hold to the postcard.
     */
    private fun applyTransition(postcard: Postcard) {
      postcard.withTransition(R.anim.activity_right_in, R.anim.activity_back_hold)
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    ActivityNavigator.goBack(this)
  }



  override fun getRoute(): String {
    return "/app/drugHomePage"
  }


}
