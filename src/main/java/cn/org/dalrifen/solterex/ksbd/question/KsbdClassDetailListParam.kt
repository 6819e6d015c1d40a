/*
 * Bundles a catalog list with a mutable limit in a Binder subclass and derives a three-value state
 * from that limit.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Binder
import cn.org.dalrifen.solterex.ksbd.course.IKsbdDetailCatalog

class KsbdClassDetailListParam(val list: List<IKsbdDetailCatalog>, var limit: Int) : Binder() {

    /**
     * Limit 0 gives 0 and 1 gives 1; any other value, such as 5 or -1, gives 2.
     */
    val catalogState: Int
        get() = when (limit) {
            0 -> {
                0
            }
            1 -> {
                1
            }
            else -> {
                2
            }
        }
}
