/*
 * Feeds a ViewPager2 one UgcVideoDetailItemFragment per UgcVideoDetailData, using each item's
 * typeId as its stable item id.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment

class VideoDetailPagerAdapter(
    fragment: Fragment,
    private val itemList: List<UgcVideoDetailData>
) : FragmentStateAdapter(fragment) {

    private val fragmentManager = fragment.childFragmentManager

    /**
     * A linear scan over the list. Returning false for an id lets FragmentStateAdapter drop that
     * page's fragment.
     */
    override fun containsItem(itemId: Long): Boolean {
        itemList.forEach { item ->
            if (item.typeId == itemId) {
                return true
            }
        }
        return false
    }

    override fun createFragment(position: Int): Fragment {
        return UgcVideoDetailItemFragment.newInstance(
            itemList[position]
        )
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemId(position: Int): Long {
        return itemList[position].typeId
    }

    /**
     * Returns null while the page is not created or after its fragment has been removed.
     */
    fun getFragmentAt(position: Int): Fragment? {
        // Page fragments are tagged "f" followed by their item id
        return fragmentManager.findFragmentByTag("f${getItemId(position)}")
    }
}
