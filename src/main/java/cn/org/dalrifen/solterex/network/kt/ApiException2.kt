/*
 * Wraps an error as a PageRequest: errorCode -100 sets errorType 16, 10003 sets 32, others 0;
 * errorMsg fills keyword.
 */
package cn.org.dalrifen.solterex.network.kt

class ApiException2(val errorCode: Int, flags: Int, errorMsg: String? = null) : PageRequest(0, FlagUtils.maskIfSet(flags, 4)) {
    var errorType: Int = when(errorCode) {
        -100 -> 16
        10003 -> 32
        else -> 0
    }
    var errorLevel: Int = FlagUtils.maskIfSet(flags, 8)

    init {
        keyword = errorMsg
    }
}
