/*
 * Tracks whether a hand-off succeeded; the status starts unset, and unset reads as failed because
 * null maps to FAIL.
 */
package cn.org.dalrifen.solterex.utils.webview

class ToOtherAppResult(private var status: Int? = null) {

    fun isSuccess(): Boolean = (status ?: 0) == SUCCESS

    fun setFail() {
        status = FAIL
    }

    fun setSuccess() {
        status = SUCCESS
    }

    companion object {
        private const val FAIL = 0
        private const val SUCCESS = 1
    }
}
