/*
 * Hosts a child search-result list fragment under a bar of up to three filter pickers: sort, time
 * and type. Tapping a picker builds its popup on first use, shows it under view3 with a mask, and
 * tapping the same picker again closes it. Picking an entry stores that entry's value in the
 * picker's body, copies its text onto the label, closes the popup and calls changeFilter on the
 * list fragment. The list fragment is made or restored on first visibility and saved under "K1".
 * Subclasses supply the list fragment and the option lists.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.SearchFragmentGuideResultBinding
import cn.org.dalrifen.solterex.guide.GuideDepartmentMaskHelper
import cn.org.dalrifen.solterex.network.body.MainSearchSortBody
import cn.org.dalrifen.solterex.network.body.SearchFilterBean
import cn.org.dalrifen.solterex.search.ISearchResultTabFragment
import cn.org.dalrifen.solterex.search.bean.IAllResultData
import cn.org.dalrifen.solterex.search.bean.SearchResultGuideFilterPopup

abstract class BaseSearchResultFilterFragment<T : IAllResultData> : FragForPager(), ISearchResultTabFragment,
    View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * 排序
     */
    protected var sortItem: FilterItemBean<String, SearchFilterBean.Sort, MainSearchSortBody>? = null

    /**
     * 时间
     */
    protected var timeItem: FilterItemBean<String, SearchFilterBean.Time, Pair<Long?, Long?>>? = null

    /**
     * 分区/状态
     */
    protected var typeItem: FilterItemBean<Int, SearchFilterBean.Type, Int>? = null

    /**
     * The picker whose popup is open, or null when none is; dismissFilter resets it.
     */
    private var currentFilter: IFilterItem? = null

    private var maskHelper: GuideDepartmentMaskHelper? = null

    /**
     * 真正的列表界面
     */
    private var searchFragment: BaseSearchResultListFragment<T>? = null

    /**
     * The Bundle given to onViewCreated, read later in onFirstUserVisible to find the saved child
     * fragment.
     */
    private var savedState: Bundle? = null

    private lateinit var binding: SearchFragmentGuideResultBinding

    private fun <K, T : SearchFilterBean<K>, B> onFilterClick(
        selected: FilterItemBean<K, T, B>?,
        block: () -> Unit
    ) {
        if (selected?.isShown() == true) {
            dismissFilter()
        } else {
            dismissFilter()
            block()
        }
    }

    /**
     * Reached from a selection, a second tap and onDismiss, so it must also work when nothing is
     * open; a null currentFilter just skips the popup call.
     */
    private fun dismissFilter() {
        currentFilter?.dismiss()
        currentFilter = null
        setMaskVisible(false)
    }

    private fun <K, T : SearchFilterBean<K>> createPopup(
        list: List<T>,
        tv: TextView,
        selectBlock: (index: Int, selected: T) -> Unit
    ): SearchResultGuideFilterPopup<T> {
        // selectBlock runs first, so the body already holds the new value when changeFilter
        // triggers the new request.
        return SearchResultGuideFilterPopup(context, list, 0) { index, selected ->
            selectBlock(index, selected)
            //把文字塞到textview上
            tv.text = selected.text
            //收起
            dismissFilter()
            //刷新请求
            searchFragment?.changeFilter()
        }
    }

    private fun initSortFilter() {
        // Built only once, so the popup and its last selection are reused on every later opening.
        if (sortItem != null) {
            return
        }
        val tv = binding.tvSort
        // The sort body is made once and changed in place on each pick, while time and type
        // replace their body.
        val body = MainSearchSortBody()
        val list = initSortList()

        val fib = FilterItemBean<String, SearchFilterBean.Sort, MainSearchSortBody>(tv, body, list)
        //变更数据回调
        fib.popup = createPopup(fib.list, fib.tv) { index, selected ->
            fib.body?.field = selected.apiValue!!
            fib.selectIndex = index
        }

        sortItem = fib
    }

    private fun initTimeFilter() {
        if (timeItem != null) {
            return
        }
        val tv = binding.tvTime
        val list = initTimeList()
        // The body stays null until the first pick, then holds the pair of nullable longs from
        // getSelectedTime.
        val fib = FilterItemBean<String, SearchFilterBean.Time, Pair<Long?, Long?>>(tv, null, list)
        fib.popup = createPopup(fib.list, fib.tv) { index, selected ->
            fib.body = selected.getSelectedTime()
            fib.selectIndex = index
        }
        timeItem = fib
    }

    private fun initTypeFilter() {
        if (typeItem != null) {
            return
        }
        val tv = binding.tvType
        val list = initTypeList()
        // The body becomes the chosen entry's apiValue, an Int, and starts as null.
        val fib = FilterItemBean<Int, SearchFilterBean.Type, Int>(tv, null, list)
        fib.popup = createPopup(fib.list, fib.tv) { index, selected ->
            fib.body = selected.apiValue
            fib.selectIndex = index
        }
        typeItem = fib
    }

    /**
     * currentFilter is set before showing so that a second tap on the same label finds it;
     * registering this as dismiss listener means closing by any other route also clears state and
     * mask.
     */
    private fun <K, T : SearchFilterBean<K>, B> showFilter(item: FilterItemBean<K, T, B>?) {
        currentFilter = item
        //显示遮罩
        setMaskVisible(true)
        item?.popup?.setOnDismissListener(this)
        item?.show(binding.view3)
    }

    override fun onClick(v: View?) {
        val tv: TextView
        val block: () -> Unit
        // Each branch picks the label used for the second-tap check and a deferred block that
        // builds and then shows that popup; other ids are ignored.
        when (v?.id) {
            R.id.viewSort -> {
                //显示筛选框
                tv = binding.tvSort
                block = {
                    initSortFilter()
                    showFilter(sortItem)
                }
            }
            R.id.viewTime -> {
                //时间
                tv = binding.tvTime
                block = {
                    initTimeFilter()
                    showFilter(timeItem)
                }
            }
            R.id.viewType -> {
                //分区
                tv = binding.tvType
                block = {
                    initTypeFilter()
                    showFilter(typeItem)
                }
            }
            else -> return
        }
        // 再次点击当前已展开的筛选项则收起
        if (currentFilter?.isTargetShown(tv) == true) {
            dismissFilter()
        } else {
            block()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; binding is lateinit and must be set here, before
        // onViewCreated uses it.
        binding = SearchFragmentGuideResultBinding.bind(
            inflater.inflate(R.layout.search_fragment_guide_result, container, false)
        )
        return binding.root
    }

    override fun onDismiss() {
        dismissFilter()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        //恢复
        searchFragment = if (savedState != null) {
            // Looks up the fragment saved by onSaveInstanceState under the same key; if it is
            // missing or of another type, a new one is made.
            childFragmentManager.getFragment(savedState!!, "K1") as? BaseSearchResultListFragment<T>
                ?: initSearchListFragment()
        } else {
            initSearchListFragment()
        }

        // Article results hide the type picker and course results hide the sort picker, leaving
        // the rest of the bar.
        if (searchFragment is SearchResultArticleListFragment) {
            //只有搜索看文章的，不需要其他可选的筛选器
            binding.view2.visibility = View.GONE
            binding.viewType.visibility = View.GONE
            binding.tvType.visibility = View.GONE
        }
        if (searchFragment is SearchResultCourseListFragment) {
            //只有搜索看课程的，不需要其他可选的筛选器
            binding.viewSort.visibility = View.GONE
            binding.view1.visibility = View.GONE
            binding.tvSort.visibility = View.GONE
        }

        // A restored fragment is already added, so it is not added twice; when searchFragment is
        // null the test is false and nothing is added.
        if (searchFragment?.isAdded == false) {
            childFragmentManager.beginTransaction()
                .add(R.id.frameLayout, searchFragment!!)
                .commitAllowingStateLoss()
        }
        // Passes this first visibility on to the list fragment.
        onUserVisible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under "K1", the key onFirstUserVisible reads back.
        searchFragment?.let { childFragmentManager.putFragment(outState, "K1", it) }
    }

    abstract fun initSearchListFragment(): BaseSearchResultListFragment<T>?

    open fun initSortList(): List<SearchFilterBean.Sort> {
        return arrayListOf()
    }

    open fun initTimeList(): List<SearchFilterBean.Time> {
        return arrayListOf()
    }

    open fun initTypeList(): List<SearchFilterBean.Type> {
        return arrayListOf()
    }

    override fun onUserVisible() {
        searchFragment?.onUserVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedState = savedInstanceState
        binding.viewSort.setOnClickListener(this)
        binding.viewTime.setOnClickListener(this)
        binding.viewType.setOnClickListener(this)
        // Without a context no helper is made, and setMaskVisible then does nothing.
        context?.let {
            maskHelper = GuideDepartmentMaskHelper(it, binding.viewHint)
        }
    }

    private fun setMaskVisible(visible: Boolean) {
        maskHelper?.apply {
            if (visible) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun checkWord(searchWord: String): Boolean {
        // Returns false when no list fragment exists yet.
        return searchFragment?.checkWord(searchWord) ?: false
    }
}
