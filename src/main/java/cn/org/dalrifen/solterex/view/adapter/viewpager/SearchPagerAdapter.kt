/*
 * Builds one search result tab per SearchDomainListBean, and each tab's index picks which result
 * fragment it shows. Whenever the pager makes a page primary, setPrimaryItem stores that page in
 * currentFragment if it implements ISearchResultTabFragment. Other code can then reach the visible
 * tab through this adapter.
 */
package cn.org.dalrifen.solterex.view.adapter.viewpager

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.org.dalrifen.solterex.engine.bean.SearchDomainListBean
import cn.org.dalrifen.solterex.search.ISearchResultTabFragment
import cn.org.dalrifen.solterex.utils.LogUtils
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultAllFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultArticleFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultColumnFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultCourseFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultDrugFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultFormulaFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultGuideFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultSubjectFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultUserFragment
import cn.org.dalrifen.solterex.view.fragment.SearchResultVideoFragment

class SearchPagerAdapter(val context: Context, fragmentManager: FragmentManager, private val searchTablist: List<SearchDomainListBean>) : FragmentPagerAdapter(fragmentManager) {


    override fun getCount(): Int {
        return searchTablist.size
    }

    /**
     * Maps the tab's index to a result fragment, and any index not listed, such as 0 or 7, falls
     * through to SearchResultAllFragment. FragmentPagerAdapter calls this only when it holds no
     * fragment for that position yet, so a new instance is made just once per position.
     */
    override fun getItem(position: Int): BaseFragment {
        return when (searchTablist[position].index) {
            3 -> SearchResultDrugFragment()
            11 -> SearchResultVideoFragment()
            13 -> SearchResultColumnFragment()
            2 -> SearchResultGuideFragment()
            1 -> SearchResultArticleFragment()
            6 -> SearchResultFormulaFragment()
            12 -> SearchResultUserFragment()
            4 -> SearchResultCourseFragment()
            5 -> SearchResultSubjectFragment()
            else -> SearchResultAllFragment()
        }
    }


    /**
     * Holds the page most recently made primary. It stays null until the first setPrimaryItem
     * call, and also whenever that page lacks the interface.
     */
    var currentFragment: ISearchResultTabFragment? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        if (item is ISearchResultTabFragment) {
            currentFragment = item
        } else {
            LogUtils.log("搜索结果 $item 没有实现 ISearchResultTabFragment 接口")
            // Clearing the field stops an earlier tab from still being treated as current after
            // moving to a page without the interface.
            currentFragment = null
        }
        super.setPrimaryItem(container, position, item)
    }

}
