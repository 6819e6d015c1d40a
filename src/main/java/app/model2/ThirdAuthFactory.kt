/*
 * The single entry point from a content page to RecommendDialog, filtering out inputs it can't
 * work with.
 */
package app.model2

import android.app.Activity
import android.content.Context
import app.network.report.AuthPromptConfig
import app.recommend.RecommendDialog

/**
 * Makes the authorization prompt of a content page. Returns null when there is no config or type,
 * when the context is no activity, or when the config names no platform.
 */
object ThirdAuthFactory {
    @JvmStatic
    @JvmOverloads
    fun create(
        context: Context?, type: Int?, id: Long, duration: Long, authData: AuthPromptConfig?,
        onAgree: (() -> Unit)? = null
    ): RecommendView? {
        if (authData == null || type == null) return null
        // A dialog needs an Activity window, so any other context gives null instead of a crash.
        val activity = context as? Activity ?: return null
        // Both null and an empty platform count as none.
        if (authData.getPlatform().isNullOrEmpty()) return null
        return RecommendDialog.create(activity, type, id, duration, authData, onAgree)
    }
}
