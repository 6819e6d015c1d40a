package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

/**
 * Body naming one live subject, and the user when the request acts for one.
 */
open class SubjectIdBody2(val subjectId: Long, val userId: Long? = null) : RequestBody2
