/*
 * log only formats its three arguments into one info line through LogUtils. A null message appears
 * in that line as the text null.
 */
package tracking

import cn.org.dalrifen.solterex.utils.LogUtils

/**
 * Error records of the web pages (for example a WebView render process that crashed or was
 * killed). Each record carries a category, a code within it and a readable message, and goes to
 * the app log under the tag "ErrorLog".
 */
object ErrorLog {

    @JvmStatic
    fun log(category: Int, code: Int, message: String?) {
        LogUtils.i("ErrorLog", "category=$category code=$code $message")
    }
}
