/*
 * Supplies one UploadRecordFragment per tab, passing status position + 1. Live fragments are kept
 * by position as weak references, so getFragmentAt can return one without holding it in memory.
 */
package cn.org.dalrifen.solterex.drug.record

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.lang.ref.WeakReference

class RecordPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabList: ArrayList<String>,
    private val onTabTextChanged: ((Int, String) -> Unit)? = null
) : FragmentPagerAdapter(fragmentManager) {

    private val fragments = SparseArray<WeakReference<Fragment>>()

    override fun getItem(position: Int): Fragment {
        // Position 0 maps to status 1 and position 1 to status 2. The lambda captures position so
        // remark text reaches the activity tagged with its tab.
        val fragment = UploadRecordFragment.newInstance(position + 1) { text ->
            onTabTextChanged?.invoke(position, text)
        }
        fragments.put(position, WeakReference(fragment))
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Also records fragments the FragmentManager already holds, because FragmentPagerAdapter
        // skips getItem for those.
        val item = super.instantiateItem(container, position)
        if (item is Fragment) fragments.put(position, WeakReference(item))
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    fun getFragmentAt(position: Int): Fragment? {
        // Out-of-range positions return null, and so does a destroyed or garbage-collected entry.
        if (position !in 0 until tabList.size) return null
        return fragments.get(position)?.get()
    }

    override fun getCount(): Int = tabList.size

}
