/*
 * A failure state: layout and toast flags come from flag via FlagUtils.maskIfSet, and code -100 or
 * 10003 sets loginFlag to 16 or 32, which applyUiState tests.
 */
package cn.org.dalrifen.solterex.network.kt

/**
 * UI状态
 */
internal class UIFailState(val code: Int, flag: Int, msg : String? = null
) : UIState( layoutFlag = FlagUtils.maskIfSet(flag, 4)){
    var loginFlag = when(code){
        -100-> 16
        10003-> 32
        else-> 0
    }
    var toastFlag = FlagUtils.maskIfSet(flag, 8)
    init {
        this.msg = msg
    }
}
