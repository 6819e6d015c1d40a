/*
 * Transit activity that reads a MiniProgramParam, preferring the JSON route extra over the
 * parcelable params extra, passes its userName and path to DeepLinkHelper, then closes itself.
 */
package cn.org.dalrifen.solterex.route.mini_program

import android.os.Parcelable

import app.route.RouteHelper

import cn.org.dalrifen.solterex.base.BaseTempActivity
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.JsonUtils

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 中转页：解析路由参数后拉起小程序并关闭自身
 */
@Route(path = Route2MiniProgramTempActivity.ROUTE)
class Route2MiniProgramTempActivity : BaseTempActivity() {

    override fun dispatchJump() {
        launchMiniProgram()
        // finish runs even when nothing was launched, so a bad or missing parameter still closes
        // the page.
        finish()
    }

    fun launchMiniProgram() {
        val miniProgramParam = RouteHelper.getRouteExtra(intent).let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                try {
                    JsonUtils.gson.fromJson(it, MiniProgramParam::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } ?: intent.getParcelableExtra<Parcelable>("params") as? MiniProgramParam
        miniProgramParam?.let {
            // A launch needs both userName and path to be non-empty; the inline return leaves
            // launchMiniProgram at once, so userName "x" with path "" does nothing.
            it.userName.takeIf { it.isNullOrEmpty().not() }?.also { userName ->
                val path = it.path.takeIf { it.isNullOrEmpty().not() } ?: return
                DeepLinkHelper.launchMiniProgram(this, userName, path)
            }
        }
    }

    companion object {
        const val ROUTE = "/app/miniProgram"
    }

}
