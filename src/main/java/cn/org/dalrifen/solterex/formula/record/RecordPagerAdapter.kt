/*
 * Builds one FeedbackRecordFragment per title, using the page position as its status, and forwards
 * each fragment's reported text to callback along with that position. Created fragments are
 * tracked by weak reference until destroyItem, so fragmentAt can return the live page.
 */
package cn.org.dalrifen.solterex.formula.record

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.lang.ref.WeakReference

class RecordPagerAdapter(
    fm: FragmentManager,
    private val titles: ArrayList<String>,
    private val callback: ((Int, String) -> Unit)? = null
) : FragmentPagerAdapter(fm) {

    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    override fun getItem(position: Int): Fragment {
        return FeedbackRecordFragment.create(position) {
            notifyTitle(position, it)
        }.also {
            fragmentRefs.put(position, WeakReference(it))
        }
    }

    override fun getCount(): Int = titles.size

    private fun notifyTitle(position: Int, text: String) {
        callback?.invoke(position, text)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, obj)
    }

    fun fragmentAt(position: Int): Fragment? {
        return if (position in titles.indices) {
            // Null when the position was never created, has been destroyed, or its fragment was
            // collected.
            fragmentRefs.get(position)?.get()
        } else {
            null
        }
    }
}
