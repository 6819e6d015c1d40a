/*
 * Describes one member right by its name, minimum level and lock flag, kept Serializable.
 */
package cn.org.dalrifen.solterex.engine.bean

import java.io.Serializable

class UserMemberRight(
    val lockFlag:Boolean,
    val minLevel:Int,
    val name:String?,
) : Serializable {
    companion object {
        private const val serialVersionUID:Long=-26354
    }
}
