package cn.org.dalrifen.solterex.component.share

/**
 * Told how the WeChat share of a guide PDF ended; transaction names the share request, so a
 * listener can tell its own share from others.
 */
interface IGuidePdfFileShareListener {
    fun onShareSuccess(transaction: String?)

    fun onShareError(transaction: String?)

    fun onShareCancel(transaction: String?)
}
