/*
 * Gives a ViewPager2 one SearchRecentListFragment per tab, using the map's size as the tab count
 * and the list stored under each position as that tab's content.
 */
package cn.org.dalrifen.solterex.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.org.dalrifen.solterex.search.bean.HotContentListBean
import cn.org.dalrifen.solterex.view.fragment.SearchRecentListFragment

/**
 * 内容：基本信息
 */
class SearchRecentTabAdapter(fragment: Fragment,private val tabContents: HashMap<Int, ArrayList<HotContentListBean>>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Map keys must run from 0 to size-1, because a position with no key passes a null list to
        // the fragment.
        return SearchRecentListFragment.newInstance(tabContents[position],position)
    }

    override fun getItemCount(): Int {
        return tabContents.size
    }
}
