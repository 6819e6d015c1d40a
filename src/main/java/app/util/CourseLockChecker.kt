/*
 * Exposes DrugConstant's instruction-type test as a static under three names.
 */
package app.util

import cn.org.dalrifen.solterex.drug.DrugConstant

/**
 * Whether a drug type is the instruction (package insert) type; null counts as one (as
 * DrugConstant.isInstruction). Any other type is a special area.
 */
object CourseLockChecker {
    @JvmStatic
    fun check(drugType: Int?): Boolean = DrugConstant.INSTANCE.isInstruction(drugType)

    /**
     * Gives the same answer as check, so isLocked(null) and isSupported(null) are both true.
     */
    @JvmStatic
    fun isLocked(drugType: Int?): Boolean = check(drugType)

    @JvmStatic
    fun isSupported(drugType: Int?): Boolean = check(drugType)
}
