/*
 * Supplies ViewPager2 with one fragment per Focus tab and identifies each page by its catid, so
 * pages keep their fragments when tabs are reordered or replaced. The adapter owns a private copy
 * of the list: updateList diffs new lists against it, moveItem reorders it, and the getters read
 * from it. Fragments made by createFragment are held weakly by catid, so callers can reach a live
 * page without keeping it from being collected.
 */
package cn.org.dalrifen.solterex.home

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import home.attention.AttentionTabFragment
import cn.org.dalrifen.solterex.common.CommonHelper
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.home.channel.normal.HomeTabChannelFragment
import cn.org.dalrifen.solterex.home.channel.recommend.HomeTabRecommendChannelFragment
import cn.org.dalrifen.solterex.utils.WebNavigator
import java.lang.ref.WeakReference

/**
 * Pager adapter for Home focus tabs.
 */
class HomeFocusAdapter(
    fragment: Fragment,
    initialList: List<Focus>
) : FragmentStateAdapter(fragment) {

    private val focusList = ArrayList(initialList)

    /** catid → Fragment 缓存 */
    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    override fun getItemCount(): Int = focusList.size

    /**
     * containsItem uses the same catid mapping, so ViewPager2 can tell which saved fragments still
     * belong to the list; two entries with the same catid would share an id.
     */
    override fun getItemId(position: Int): Long = focusList[position].catid.toLong()

    override fun containsItem(itemId: Long): Boolean {
        return focusList.any { it.catid.toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val focus = focusList[position]
        val url = focus.url
        val catid = focus.catid

        // Branch order matters: a non-empty url wins over the recommend and attention channel checks.
        val fragment = when {
            !url.isNullOrEmpty() ->
                WebNavigator.getWebFragment(url, true, true)
            CommonHelper.isRecommendChannel(catid) ->
                HomeTabRecommendChannelFragment()
            CommonHelper.isAttentionChannel(catid) ->
                AttentionTabFragment()
            else ->
                HomeTabChannelFragment.newInstance(focus, 1110014)
        }
        // A later fragment for the same catid replaces the earlier reference.
        fragmentRefs.put(catid, WeakReference(fragment))
        return fragment
    }

    /**
     * 列表内容相同则跳过，否则用DiffUtil增量更新。
     */
    fun updateList(newList: List<Focus>) {
        if (isSameList(focusList, newList)) return
        // The snapshots keep the diff callback reading fixed lists while focusList is rewritten.
        val oldList = ArrayList(focusList)
        val newFocusList = ArrayList(newList)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getNewListSize(): Int = newFocusList.size
            override fun getOldListSize(): Int = oldList.size
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                isSameFocus(oldList[oldItemPosition], newFocusList[newItemPosition])
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition].catid == newFocusList[newItemPosition].catid
        })
        // The list is replaced before dispatch because the notifications make the pager read
        // getItemCount and getItemId. Example: old catids [1,2] and new [2,3] give a removal of 1
        // and an insertion of 3, while 2 is kept.
        focusList.clear()
        focusList.addAll(newFocusList)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * 移动列表中的一项
     */
    fun moveItem(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition !in focusList.indices || toPosition !in focusList.indices) return false
        // toPosition indexes the shortened list: moving 0 to 2 in [a,b,c] gives [b,c], then
        // [b,c,a].
        val item = focusList.removeAt(fromPosition)
        focusList.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * 按位置获取 Focus
     */
    fun getFocusAt(position: Int): Focus? {
        return if (position in focusList.indices) focusList[position] else null
    }

    /**
     * 获取当前内部 Focus 列表快照
     */
    fun getFocusList(): ArrayList<Focus> = ArrayList(focusList)

    /**
     * 按位置获取缓存的 Fragment
     */
    fun getCachedFragment(position: Int): Fragment? {
        if (position !in focusList.indices) return null
        // Null when no fragment was created for that catid or it has been collected.
        return fragmentRefs[focusList[position].catid]?.get()
    }

    /**
     * 判断指定位置的 Focus 是否与给定 catid 匹配
     */
    fun matchesCatId(catid: Int, position: Int): Boolean {
        return position in focusList.indices && focusList[position].catid == catid
    }

    private fun isSameList(oldList: List<Focus>, newList: List<Focus>): Boolean {
        if (oldList.size != newList.size) return false
        // Items are compared position by position, so the same items in a new order count as a
        // change.
        return oldList.indices.all { i ->
            oldList[i].catid == newList[i].catid &&
                isSameFocus(oldList[i], newList[i])
        }
    }

    /**
     * catid is left out because areItemsTheSame and isSameList check it separately.
     */
    private fun isSameFocus(a: Focus, b: Focus): Boolean {
        return a.name == b.name &&
            a.url == b.url &&
            a.isChecked == b.isChecked &&
            a.choose == b.choose &&
            a.isShowTips == b.isShowTips
    }
}
