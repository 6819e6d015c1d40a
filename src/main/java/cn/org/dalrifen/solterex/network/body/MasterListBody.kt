/*
 * Master-list body; subjectId and uid default to 0, typeId is required.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class MasterListBody(
        val subjectId: Long = 0,
        val typeId: Long,
        val uid: Long = 0
) : RequestBody2
