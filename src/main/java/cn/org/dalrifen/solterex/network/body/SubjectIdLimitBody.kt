/*
 * Request body bundling start and limit paging values with a studioId and subjectId.
 */
package cn.org.dalrifen.solterex.network.body

data class SubjectIdLimitBody(
    val start: Int,
    val limit: Int,
    val studioId: Long,
    val subjectId: Long
)
