package cn.org.dalrifen.solterex.component.badge

/**
 * Resets every unread number the app holds: the counts of [MessageNumHelper] and the stored badge
 * records of [BadgeManager].
 */
class BadgeNumberManager private constructor() {

    companion object {
        private val INSTANCE = BadgeNumberManager()

        @JvmStatic
        fun getInstance(): BadgeNumberManager = INSTANCE
    }

    fun reset() {
        MessageNumHelper.getInstance().reset()
        BadgeManager.getShared().clearAll()
    }
}
