package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

/**
 * Body naming one live subject.
 */
class SubjectIdBody2(val subjectId: Long) : RequestBody2
