/*
 * Backs a ViewPager2 of home channels with the caller's mutable Focus list, used as is, so list
 * order is page order and each page's item id is its catid. FragmentStateAdapter uses getItemId
 * and containsItem to keep a channel's fragment when the list is reordered. createFragment picks
 * the fragment kind from the url and catid and stores a weak reference keyed by catid, which
 * getTargetFragment reads back later.
 */
package cn.org.dalrifen.solterex.home

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.home.channel.attention.HomeTabAttentionChannelFragment
import cn.org.dalrifen.solterex.home.channel.normal.HomeTabChannelFragment
import cn.org.dalrifen.solterex.home.channel.recommend.HomeTabRecommendChannelFragment
import cn.org.dalrifen.solterex.utils.TempJumpH5Util
import java.lang.ref.WeakReference

class HomeTabAdapter(
    fragment: Fragment, list: MutableList<Focus>
) : FragmentStateAdapter(fragment) {


    //本地存真实的数据
    private val focusList = list

    //本地存fragment，弱引用
    private val fragmentRefs =  SparseArray<WeakReference<Fragment>>()

    /**
     * Removal runs first, so indexThird is a position in the shortened list: with A,B,C,D and (0,
     * 2), A is removed to give B,C,D and reinserted to give B,C,A,D. Since item ids are catids,
     * the pager can keep the moved channel's fragment.
     */
    fun changeSelectedIndex2Third(selectedIndex: Int, indexThird: Int) {
        val selectedData = focusList.removeAt(selectedIndex)
        notifyItemRemoved(selectedIndex)
        focusList.add(indexThird, selectedData)
        notifyItemInserted(indexThird)
    }

    /**
     * The pager passes ids that getItemId produced to check whether a kept fragment still has a
     * page; this is a linear scan of the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        for (item in focusList){
            if (item.catid.toLong() == itemId){
                return true
            }
        }
        return false
    }

    /**
     * A non-empty url takes priority, so such a channel becomes a web page whatever its catid.
     */
    override fun createFragment(position: Int): Fragment {
        val focus = focusList[position]
        val url = focus.url
        val catid = focus.catid
        val realFragment:Fragment = if (url.isNullOrEmpty()){
            when {
                //说明是推荐频道，使用独立Fragment
                CommonHelper.isRecommendChannel(catid) -> {
                    HomeTabRecommendChannelFragment()
                }
                //说明是关注频道，使用独立Fragment
                CommonHelper.isAttentionChannel(catid) -> {
                    HomeTabAttentionChannelFragment()
                }
                else -> {
                    //说明是普通频道
                    HomeTabChannelFragment.newInstance(focus,1110014)
                }
            }
        }
        //说明是H5频道
        else{
            TempJumpH5Util.getCollegeFragment(url, true, true)
        }
        //弱引用，防止内存泄漏
        fragmentRefs.put(catid,WeakReference(realFragment))
        return realFragment
    }

    fun getData(position: Int): Focus? {
        if (position < 0 || position >= focusList.size) return null
        return focusList[position]
    }

    override fun getItemCount(): Int {
        return focusList.size
    }

    /**
     * Must match the ids that containsItem checks; two entries with the same catid would share one
     * id.
     */
    override fun getItemId(position: Int): Long {
        return focusList[position].catid.toLong()
    }

    /**
     * Returns null when the position is out of range, no fragment was created for that catid yet,
     * or the fragment has been collected.
     */
    fun getTargetFragment(position: Int): Fragment? {
        if (position < 0 || position >= focusList.size) return null
        val resWeakRef: WeakReference<Fragment>? = fragmentRefs[focusList[position].catid]
        return resWeakRef?.get()
    }

    fun isChannelSelected(catid: Int, currentItem: Int): Boolean {
        return if (currentItem < 0 || currentItem >= focusList.size) {
            false
        } else {
            focusList[currentItem].catid == catid
        }
    }

}
