/*
 * Request body that carries the subject and user ids plus an optional buried point.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.base.buriedPoint.BuriedPoint

import androidx.annotation.Keep

@Keep
class EditSubjectBody(subjectId: Long, userId: Long, val buriedPoint: BuriedPoint? = null) : SubjectIdBody2(subjectId, userId)
