/*
 * Supplies one SearchRecentListFragment per map entry to a ViewPager2, and the page count is the
 * map size.
 */
package app.search.adapter

import androidx.fragment.app.Fragment

import cn.org.dalrifen.solterex.search.bean.HotContentListBean
import cn.org.dalrifen.solterex.view.fragment.SearchRecentListFragment

import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList
import java.util.HashMap

class SearchPagerAdapter(
    fragment: Fragment,
    private val list: HashMap<Int, ArrayList<HotContentListBean>>
) :
FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // The page position is used as the map key, so the keys need to run from 0 to size minus
        // 1.
        val results = list[position]
        return SearchRecentListFragment.newInstance(results, position)
    }

}
