/*
 * Supplies one ClassesCatalogFragment per CatalogTab, each built from a CourseListBinder with a
 * type code. Weak references to the created fragments are kept by position until destroyItem, so
 * the activity can reach live fragments.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.org.dalrifen.solterex.ksbd.question.CourseListBinder
import java.lang.ref.WeakReference

/**
 * 新课程目录 Tab 适配器
 */
class ClassesTabAdapter(
    fragmentManager: FragmentManager,
    private val tabList: List<CatalogTab>,
    private val isBuy: Boolean
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Weak references keep this map from holding fragments alive. An entry's get() can return null
     * after collection.
     */
    private val fragmentRefs = SparseArray<WeakReference<ClassesCatalogFragment>>()

    override fun getCount(): Int = tabList.size

    override fun getItem(position: Int): ClassesCatalogFragment {
        // A bought course gives type 0 for every tab. Otherwise position 0 gives 1 and position 1
        // gives 2.
        val type = if (isBuy) 0 else {
            if (position == 0) 1 else 2
        }
        return ClassesCatalogFragment.newInstance(CourseListBinder(tabList[position].list, type)).also {
            // Only fragments created through getItem are recorded.
            fragmentRefs.put(position, WeakReference(it))
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * 获取已缓存的 Fragment
     */
    fun getCachedFragment(position: Int): Fragment? {
        // A position outside the tab list returns null instead of querying the array.
        if (position < 0 || position >= tabList.size) return null
        return fragmentRefs.get(position)?.get()
    }

    fun refreshAll() {
        for (i in tabList.indices) {
            // Positions without a live fragment are skipped silently.
            fragmentRefs.get(i)?.get()?.resetCatalogStates()
        }
    }
}
