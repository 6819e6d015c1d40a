/*
 * Shows the user authentication web page, optionally narrowed to requested identity types. Both
 * launchers put the source into the "needAuth" extra. onCreate takes H5Params from the intent, or
 * builds them from UrlConfig.authUrl, adds the identity query parameter and writes the params back
 * into the intent before super.onCreate. Closing the page refreshes the user's session data.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.os.Bundle
import cn.org.dalrifen.solterex.engine.bean.H5Params
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import com.alibaba.android.arouter.facade.annotation.Route
import app.config.UrlConfig
import org.jetbrains.anko.startActivity
import app.route.IntentExtras.getParcelableParam
import app.route.IntentExtras.putParcelableParams
import app.color.appendQueryParameters

@Route(path = "/app/userAuthStepOne")
open class AuthStep1Activity : BaseH5Activity() {
    companion object {

        const val FLAG_ON = 1
        const val FLAG_OFF = -1
        const val SOURCE_KEY = "customSource"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, source: String? = null){
            startWithSource(context, source)
        }

        @JvmStatic
        @JvmOverloads
        fun startWithSource(context: Context?, source: String? = null) {
            // The source (the identity types the caller asks for) rides along as the "needAuth"
            // extra and is read back in onCreate.
            context?.startActivity<AuthStep1Activity>("needAuth" to source)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val params = intent.getParcelableParam<H5Params>()
                ?: H5Params(UrlConfig.authUrl)

        //需要认证
        val needAuth: String? = intent.getStringExtra("needAuth")
        if (!needAuth.isNullOrBlank()) {
            // A null or blank source leaves the URL untouched; a source of "A" appends identity=A
            // to its query.
            params.urlStr = params.urlStr.appendQueryParameters(mapOf("identity" to needAuth))
        }
        // Written back so that freshly built fallback params also travel in the intent.
        intent.putParcelableParams(params)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        UserSessionHelper.refreshUserData(this)
        super.onDestroy()
    }
}
