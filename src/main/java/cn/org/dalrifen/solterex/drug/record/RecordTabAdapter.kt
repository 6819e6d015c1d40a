/*
 * Pages one RecordListFragment per tab title, giving tab i the status i + 1 and reporting each
 * tab's refreshed remark together with its position. Weak references to live fragments let
 * getTargetFragment return the page at a position without holding it after it is destroyed.
 */
package cn.org.dalrifen.solterex.drug.record

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.lang.ref.WeakReference

/**
 *
 * 顶部tab
 */
class RecordTabAdapter(fragmentManager: FragmentManager, private val tabList: ArrayList<String>, private val tabCallback: ((Int, String) -> Unit)? = null) :
    FragmentPagerAdapter(fragmentManager) {

    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    override fun getItem(position: Int): Fragment {
        val fragment = RecordListFragment.newInstance(position + 1) { remark ->
            tabCallback?.invoke(position, remark)
        }
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    override fun getCount(): Int = tabList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        // FragmentPagerAdapter can hand back an already attached fragment without calling getItem,
        // so the reference is refreshed here as well.
        if (item is Fragment) fragmentRefs.put(position, WeakReference(item))
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getTargetFragment(position: Int): Fragment? {
        // Returns null for out-of-range positions, for destroyed pages and for fragments already
        // collected.
        return if (position in 0 until tabList.size) fragmentRefs[position]?.get() else null
    }
}
