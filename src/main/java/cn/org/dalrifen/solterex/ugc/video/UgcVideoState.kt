/*
 * Three-state guard: tryBegin moves to pending unless already pending, tryComplete moves only
 * pending to done, and reset returns to none.
 */
package cn.org.dalrifen.solterex.ugc.video

class UgcVideoState {

    private var state = STATE_NONE

    /**
     * Also succeeds from done, so a finished cycle can begin again without reset.
     */
    fun tryBegin():Boolean{
        val success = state != STATE_PENDING
        if (success) {
            state = STATE_PENDING
        }
        return success
    }

    fun tryComplete(): Boolean {
        val success = state == STATE_PENDING
        if (success) {
            state = STATE_DONE
        }
        return success;
    }

    fun reset(){
        state = STATE_NONE
    }

    companion object {
        const val STATE_NONE = 0
        const val STATE_PENDING = 1
        const val STATE_DONE = 2
    }
}
