package cn.org.dalrifen.solterex.course.detail

class CourseSortItem(val priority: Int, val typeId: String, val timestamp: Long, val name: String?, val isLocked: Boolean = false, val duration: Long) : Comparable<CourseSortItem> {

    /**
     * Priority 0 marks the root item.
     */
    val isRoot:Boolean
        get() = priority == 0
    /**
     * Orders by timestamp ascending, then by priority descending when timestamps are equal.
     * Timestamps are compared as Long values.
     */
    override fun compareTo(other: CourseSortItem): Int {
        if (timestamp == other.timestamp) {
            return other.priority - priority
        }
        return timestamp.compareTo(other.timestamp)
    }
}
