/*
 * Opens the Flutter route for editing a subject's title and intro, handing it an EditLiveInfoParam
 * read from the launching intent.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

import route.getJsonParams

@Route(path = "/app/editSubjectTitleIntro")
class EditSubjectInfoActivity : BaseFlutterActivity() {

    override fun getRoute(): String = "/app/editSubjectTitleIntro"

    override fun getArgs(): EditLiveInfoParam? {
        val intent = intent
        // 优先解析路由传入的json参数，否则读取Parcelable参数
        val json = getJsonParams(intent)
        val parsed = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.getGson().fromJson(json, EditLiveInfoParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                // Malformed JSON is logged and swallowed here, so the Parcelable extra under
                // "params" is used instead; if that is also missing or of another type, the route
                // gets null.
                null
            }
        } else {
            null
        }
        @Suppress("DEPRECATION")
        return parsed
            ?: intent.getParcelableExtra<Parcelable>("params") as? EditLiveInfoParam
    }
}
