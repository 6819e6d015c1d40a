/*
 * Flutter screen for "/app/subjectMember" whose arguments are a LiveMemberParam. The JSON route
 * extra is used first and the parcelable "params" extra second.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Intent
import android.os.Parcelable
import app.route.RouteHelper
import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/subjectMember")
class SubjectMemberListActivity : BaseFlutterActivity() {

    override fun getRoute(): String = "/app/subjectMember"

    /**
     * The intent is parsed again on each call, so the result is not cached. It returns null when
     * neither extra gives a LiveMemberParam.
     */
    override fun getArgs(): LiveMemberParam? {
        val launchIntent: Intent = intent
        val json = RouteHelper.getRouteExtra(launchIntent)
        val params = (if (json.isNullOrEmpty()) {
            null
        } else {
            try {
                JsonUtils.gson.fromJson(json, LiveMemberParam::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }) ?: launchIntent.getParcelableExtra<Parcelable>("params") as? LiveMemberParam
        return params
    }
}
