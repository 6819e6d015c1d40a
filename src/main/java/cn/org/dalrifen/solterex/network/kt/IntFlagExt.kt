package cn.org.dalrifen.solterex.network.kt

/**
 * True only when all bits of flag are set in this value.
 */
infix fun Int.hasFlag(flag: Int): Boolean = FlagUtils.hasFlag(this, flag)
