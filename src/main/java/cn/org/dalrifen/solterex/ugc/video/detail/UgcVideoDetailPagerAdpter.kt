/*
 * ViewPager2 adapter that creates one UgcVideoDetailItemFragment per video detail item and uses
 * each item's typeId as its stable id. containsItem and getItemId both work from typeId, so the
 * ids stay consistent. getFragment uses that same id to find an already created page in the host's
 * child fragment manager.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

class UgcVideoDetailPagerAdpter(fragment: Fragment, private val list:List<UgcVideoDetailData>):FragmentStateAdapter(fragment) {
    private val fragmentManager: FragmentManager = fragment.childFragmentManager

    override fun getItemCount()=list.size


    /**
     * Linear scan of the list; FragmentStateAdapter uses this to decide whether a kept fragment's
     * id still has an item.
     */
    override fun containsItem(itemId: Long): Boolean {
        for(i in  0 until list.size){
            if(list[i].typeId == itemId){
                return true
            }
        }
        return false
    }
    override fun createFragment(position: Int): Fragment = UgcVideoDetailItemFragment.newInstance(list[position])

    override fun getItemId(position: Int): Long {
        return list[position].typeId
    }

    fun getFragment(position:Int):Fragment?{
        // FragmentStateAdapter tags each fragment it adds as "f" plus its item id, so this returns
        // null for pages not yet created.
        return fragmentManager.findFragmentByTag("f${getItemId(position)}")
    }
}
