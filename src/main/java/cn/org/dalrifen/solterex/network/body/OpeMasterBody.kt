/*
 * Profile fields for a master tied to studioId, sent as a RequestBody2; the class is open, so
 * subclasses can extend it.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

open class OpeMasterBody(
        val studioId: Long,
        val name: String,
        val headUrl: String,
        val title: String,
        val hospital: String,
        val department: String,
        val intro: String
): RequestBody2
