/*
 * Creates one record list page per tab title, using the tab position as the record status. Each
 * page's gold rice text is forwarded, together with its position, to an optional listener. Weak
 * references to created pages let getTargetFragment return a live page without keeping it in
 * memory.
 */
package cn.org.dalrifen.solterex.formula.record

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.lang.ref.WeakReference

class RecordTabAdapter(fragmentManager: FragmentManager, private val tabList: ArrayList<String>, private val pageSelectListener: ((position: Int, goldRice: String) -> Unit)? = null) :
    FragmentPagerAdapter(fragmentManager) {
    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()
    override fun getItem(position: Int): Fragment {
        // The position becomes the status, so only the page at position 1 shows rewards and
        // reports gold rice.
        return RecordListFragment.newInstance(position){
            pageSelectListener?.invoke(position, it)
        }.also {
            fragmentRefs.put(position, WeakReference(it))
        }
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removed before the pager lets the page go, so getTargetFragment returns null for that
        // position afterwards.
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getTargetFragment(position: Int):Fragment? {
        return if (position >= 0 && position < tabList.size) {
            // Also null when the page was never created or has already been garbage collected.
            fragmentRefs.get(position)?.get()
        } else {
            null
        }
    }
}
