/*
 * Shows the feedback chat as an H5 page by reusing BaseH5Activity with a fixed feedback URL and
 * backMode 1. start does nothing unless checkLogin passes.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.os.Bundle

import cn.org.dalrifen.solterex.engine.bean.H5Params

import com.alibaba.android.arouter.facade.annotation.Route

import app.config.UrlConfig

import app.agreement.checkLogin

import org.jetbrains.anko.startActivity

import app.route.IntentExtras.putParcelableParams

@Route(path = "/app/feedBackChat")
class FeedBackActivity : BaseH5Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putParcelableParams(
            H5Params(
                UrlConfig.feedbackUrl,
                backMode = 1
            )
        )
        // Must run after putParcelableParams, because the base onCreate reads its H5Params from
        // this same intent.
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (!checkLogin()) return
            context?.startActivity<FeedBackActivity>()
        }
    }
}
