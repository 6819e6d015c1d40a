package cn.org.dalrifen.solterex.network.kt

/**
 * True only when all bits of flag are set in value, so a flag of 0 is always true.
 */
fun hasFlag(value: Int, flag: Int): Boolean = FlagUtils.hasFlag(value, flag)
