package cn.org.dalrifen.solterex.ugc.video

class UgcStatisticsFlag {
    companion object {
        private const val FLAG_NONE = 0
        const val FLAG_PV = 1
        const val FLAG_COMPLETE = 2
    }

    private var flag = FLAG_NONE

    /**
     * A pv is allowed once until reset; this call also arms the single completion count that may
     * follow.
     */
    fun canAddPv(): Boolean = (flag == FLAG_NONE).also {
        if (it) {
            flag = FLAG_PV
        }
    }

    // completion is only counted right after a pv has been counted
    fun canAddComplete(): Boolean = (flag == FLAG_PV).also {
        if (it) {
            flag = FLAG_COMPLETE
        }
    }

    /**
     * Clears the state so a replay can count a new pv and completion.
     */
    fun reset() {
        flag = FLAG_NONE
    }
}
