package cn.org.dalrifen.solterex.course.detail

class CourseCatalogAutoDialogBean(val type: Int, val typeId: String, val time: Long, val dialogDes: String?, val isMustJoin: Boolean = false, val catalogId: Long) : Comparable<CourseCatalogAutoDialogBean> {
    val isSurvey: Boolean
        get() = type == 0

    override fun compareTo(other: CourseCatalogAutoDialogBean): Int {
        // Same time: higher type comes first. Otherwise earlier time first, compared as Long values.
        return if (time == other.time) {
            other.type - type
        } else {
            time.compareTo(other.time)
        }
    }
}
