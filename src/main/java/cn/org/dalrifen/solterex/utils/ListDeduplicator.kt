/*
 * Cleans a mutable list in place. It first drops later repeats of each entry, keeping the first
 * occurrence, and then removes every entry equal to any item of the exclusion list. Equality uses
 * ==, and any exception is logged instead of thrown.
 */
package cn.org.dalrifen.solterex.utils

object ListDeduplicator {

    /**
     * 去除列表中的重复项和指定的排除项。
     *
     * 此函数首先去除列表中的重复项, 然后从列表中移除指定的排除项。
     *
     * @param list 要进行去重和排除操作的列表, 函数会修改这个列表
     * @param excludedItems 要从主列表中排除的项的列表
     * @param T 列表项的类型
     */
    fun <T> removeDuplicatesAndExclude(list: MutableList<T>?, excludedItems: List<T>?) {
        if (list.isNullOrEmpty()) return
        try {
            // 去除重复项
        var i = 0
        while (i < list.size) {
            val item = list[i]
            var j = i + 1
            while (j < list.size) {
                if (item == list[j]) {
                    list.removeAt(j)
                    // j is not advanced after a removal because the next element shifts into index
                    // j; e.g. [a, b, a, a] becomes [a, b].
                    continue
                }
                j++
            }
            i++
        }

        // 排除指定项
        if (excludedItems.isNullOrEmpty()) return
        for (index in excludedItems.indices) {
            val item = excludedItems[index]
            var j = 0
            while (j < list.size) {
                // Every match of the excluded item is removed, not only the first one.
                if (item == list[j]) {
                    list.removeAt(j)
                    continue
                }
                j++
            }
        }
        } catch (e: Exception) {
            LogUtils.logError(e)
        }

    }
}
