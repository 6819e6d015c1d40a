/*
 * Supplies one ClassesCatalogFragment per tab through a FragmentPagerAdapter and keeps weak
 * references to created fragments by position, so unlockList and getTargetFragment can reach them.
 * Entries are added in getItem and removed in destroyItem, and the references do not keep
 * fragments alive.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.org.dalrifen.solterex.ksbd.question.KsbdClassDetailListParam
import java.lang.ref.WeakReference

class ClassesDetailTabAdapter(
    fragmentManager:FragmentManager,
    private val tabList:List<KsbdClassDetailTabBean>,
    private val singleList:Boolean)
    :FragmentPagerAdapter(fragmentManager){

    private val fragments = SparseArray<WeakReference<ClassesCatalogFragment>>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount(): Int {
        return tabList.size
    }

    fun getTargetFragment(position: Int):Fragment?{
        // Out-of-range positions return null, as do positions with no recorded or no longer
        // reachable fragment.
        return if (position in tabList.indices){
            fragments.get(position)?.get()
        }else{
            null
        }
    }

    override fun getItem(position: Int): ClassesCatalogFragment {
        return ClassesCatalogFragment
            .newInstance(
                KsbdClassDetailListParam(
                    dataList = tabList[position].list,
                    bgType = when{
                        // Example with three tabs and singleList false: bgType is 1, 2, 2.
                        singleList -> 0
                        position == 0 -> 1
                        else -> 2
                    }
                )
            )
            .also {
                fragments.put(position,WeakReference(it))
            }
    }

    fun unlockList(){
        // Positions without a live fragment are skipped.
        tabList.forEachIndexed { index, _ ->
            fragments.get(index)?.get()?.unlockList()
        }
    }
}
