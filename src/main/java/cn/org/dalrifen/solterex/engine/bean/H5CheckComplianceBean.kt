/*
 * Holds a single flag that stays 3 unless another value is passed.
 */
package cn.org.dalrifen.solterex.engine.bean

class H5CheckComplianceBean(
    val flag: Int = 3
) {

}
