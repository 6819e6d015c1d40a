/*
 * One exchange entry whose integer state drives its lock flags and its label and background
 * resources; setExchanged is the only change after construction.
 */
package cn.org.dalrifen.solterex.mine

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.R

@Keep
class JmExchangeItemData(
    val goldPoints: Double,
    private var state: Int,
    val unlockId: Long,
    val takesPoints: Int
) {
    companion object {
        private const val STATE_LOCK = 0
        private const val STATE_UNEXCHANGE = 1
        private const val STATE_EXCHANGED = 2
    }

    val isLock: Boolean
        get() = state == STATE_LOCK

    val isUnexchange: Boolean
        get() = state == STATE_UNEXCHANGE

    /**
     * Any state other than 1 or 2, including 0 or an unknown value, shows the locked text and
     * shape.
     */
    fun getStateUIInfo(): Pair<Int, Int> {
        return when (state) {
            STATE_UNEXCHANGE -> {
                R.string.text_jm_unexchange to R.drawable.shape_state_normal
            }
            STATE_EXCHANGED -> {
                R.string.text_jm_exchanged to R.drawable.shape_state_exchanged
            }
            else -> {
                R.string.text_jm_lock to R.drawable.shape_state_locked
            }
        }
    }

    /**
     * After this call isUnexchange is false and getStateUIInfo returns the exchanged pair.
     */
    fun setExchanged() {
        state = STATE_EXCHANGED
    }

}
