/*
 * Request body carrying one isCourse flag; TYPE_COURSE supplies the course value.
 */
package app.network.body

data class DepartmentBody(
    val isCourse: Int
) {
    companion object {
        // 0 文章 1 课程 2 问诊
        const val TYPE_COURSE = 1
    }
}
