/*
 * Carries a catalog item list and a mode together inside a Binder.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Binder
import cn.org.dalrifen.solterex.ksbd.course.CatalogItem

class CourseListBinder(val items: List<CatalogItem>,var mode: Int): Binder() {


    /**
     * Mode 0 gives 0 and 1 gives 1, while any other value, such as 5 or -1, gives 2.
     */
    fun getStatus():Int{
        return  when (mode) {
            0 ->
                0
            1 -> 1
            else -> 2

        }
    }

}
