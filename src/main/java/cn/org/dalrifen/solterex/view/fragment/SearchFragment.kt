/*
 * Runs a search screen that embeds a child results fragment and three dropdown filters (sort, time
 * range and integer type), each anchored to a label in the inflated layout. onCreateView binds the
 * layout. onViewCreated keeps the saved bundle and wires clicks on three separator views. loadData
 * then restores or creates the child fragment, hides the controls that do not apply to it and
 * attaches it. A click builds its popup once and shows it below separator4 while a hint fades in.
 * Choosing an item stores the value in the popup, updates the label, closes the popup and resets
 * the child's search.
 */
package cn.org.dalrifen.solterex.view.fragment

import app.databinding.FramedStatsBinding
import app.guide.ViewFader
import app.network.body.FilterOption
import app.network.body.SortParam
import app.search.adapter.SearchCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.search.bean.SearchItem
import cn.org.dalrifen.solterex.search.bean.SelectPopup

abstract class SearchFragment<T : SearchItem> : LazyLoadFragment(), SearchCallback,
    View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Each popup is built lazily by its init method and reused afterwards; data holds the chosen
     * filter value, starting as a fresh SortParam for sort and null for time and type.
     */
    var sortPopup : DropdownPopup<String, FilterOption.SortFilterOption, SortParam>? = null
    var timePopup : DropdownPopup<String, FilterOption.TimeRangeFilterOption, Pair<Long?, Long?>>? = null
    var typePopup : DropdownPopup<Int, FilterOption.IntegerFilterOption, Int>? = null
    /**
     * The popup last shown, or null; onClick checks it against the pressed label to toggle, and
     * dismissPopup clears it.
     */
    private var popup : PopupCallback? = null
    private var hintHelper : ViewFader? = null
    protected var contentFragment: BaseSearchFragment<T>? = null
    /**
     * Kept from onViewCreated so that loadData can look up the child fragment stored under "K1";
     * it is null on a first launch.
     */
    protected var savedState : Bundle? = null
    private lateinit var searchBinding: FramedStatsBinding

    abstract fun createContentFragment() : BaseSearchFragment<T>?

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        searchBinding = FramedStatsBinding.bind(inflater.inflate(R.layout.framed_stats, parent, false))
        return searchBinding.root
    }

    override fun loadData(){
        super.loadData()
        val bundle = savedState
        // A restored child is reused so its state survives recreation; with no saved entry a new
        // one is created just as on a first launch.
        contentFragment = if (bundle != null){
            // Restore the child fragment saved under "K1", if any
            var fragment = childFragmentManager.getFragment(bundle, "K1") as? BaseSearchFragment<T>
            if (fragment == null)
                fragment = createContentFragment()
            fragment
        } else {
            createContentFragment()
        }

        // Article results hide the type control (separator7 and valueText), and course results
        // hide the sort control (separator5 and titleText), so those filters cannot be opened.
        if (contentFragment is ArticleSearchFragment) {
            searchBinding.separator2.visibility = View.GONE
            searchBinding.separator7.visibility = View.GONE
            searchBinding.valueText.visibility = View.GONE
        }
        if (contentFragment is CourseSearchFragment) {
            searchBinding.separator5.visibility = View.GONE
            searchBinding.separator1.visibility = View.GONE
            searchBinding.titleText.visibility = View.GONE
        }

        // The isAdded check keeps a restored or already attached child from being added twice, and
        // commitAllowingStateLoss lets the add run even after state has been saved.
        if (contentFragment != null && !contentFragment!!.isAdded)
            childFragmentManager.beginTransaction()
                .add(R.id.child_fragment_container, contentFragment!!)
                .commitAllowingStateLoss()
        onVisible()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // The key must match the one loadData reads back.
        contentFragment?.let { childFragmentManager.putFragment(savedInstanceState, "K1", contentFragment!!) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedState = savedInstanceState

        searchBinding.separator5.setOnClickListener(this)
        searchBinding.separator6.setOnClickListener(this)
        searchBinding.separator7.setOnClickListener(this)
        // The hint over separator3 fades in when a popup opens and fades out when it is dismissed.
        context?.let { hintHelper = ViewFader(it, searchBinding.separator3) }
    }

    open fun createSortItems(): List<FilterOption.SortFilterOption> = ArrayList()

    private fun openSortPopup() : Unit {
        initSortPopup()
        showPopup(sortPopup)
    }

    private fun <K, T : FilterOption<K>, B> applySearchItem(
        listener: (Int, T) -> Unit,
        textView: TextView,
        index: Int,
        data: T
    ) {
        // The order matters: the callback stores the value and index first, then the label shows
        // the option text, the popup closes, and only then is the child asked to reset its search.
        listener.invoke(index, data)
        textView.text = data.getText()
        dismissPopup()
        contentFragment?.resetSearch()
    }

    open fun createTypeItems(): List<FilterOption.IntegerFilterOption> = ArrayList()

    private fun onSortSelected(popup: DropdownPopup<String, FilterOption.SortFilterOption, SortParam>, index: Int, data: FilterOption.SortFilterOption){
        // The shared SortParam is changed in place rather than replaced, so sort options need a
        // non-null apiValue.
        popup.data?.field = data.apiValue!!
        popup.selectedIndex = index
    }

    fun initSortPopup() : Unit {
        // This guard makes the call idempotent, so createSortItems is read only on the first open.
        if (sortPopup != null)
            return
        sortPopup = DropdownPopup<String, FilterOption.SortFilterOption, SortParam>(
            searchBinding.titleText,
            SortParam(),
            createSortItems()
        ).apply {
            // list and tv are the popup's own items and anchor label, and the callback receives
            // this same popup.
            listener = createPopupAdapter(
                list, tv
            ) { index, item ->
                onSortSelected(
                    this,
                    index,
                    item
                )
            }
        }
    }

    open fun createTimeItems(): List<FilterOption.TimeRangeFilterOption> = ArrayList()

    private fun onTimeSelected(popup: DropdownPopup<String, FilterOption.TimeRangeFilterOption, Pair<Long?, Long?>>, index: Int, data: FilterOption.TimeRangeFilterOption){
        // The whole range pair replaces the previous data.
        popup.data = data.getTimeRange()
        popup.selectedIndex = index
    }

    fun initTimePopup() : Unit {
        if (timePopup != null)
            return
        timePopup = DropdownPopup<String, FilterOption.TimeRangeFilterOption, Pair<Long?, Long?>>(
            searchBinding.subtitleText,
            null,
            createTimeItems()
        ).apply {
            listener = createPopupAdapter(
                list, tv
            ) { index, item ->
                onTimeSelected(
                    this,
                    index,
                    item
                )
            }
        }
    }

    private fun openTimePopup() : Unit {
        initTimePopup()
        showPopup(timePopup)
    }

    private fun onTypeSelected(popup: DropdownPopup<Int, FilterOption.IntegerFilterOption, Int>, index: Int, data: FilterOption.IntegerFilterOption){
        // The option's integer apiValue becomes the popup's data.
        popup.data = data.apiValue
        popup.selectedIndex = index
    }

    fun initTypePopup() : Unit {
        if (typePopup != null)
            return
        typePopup = DropdownPopup<Int, FilterOption.IntegerFilterOption, Int>(
            searchBinding.valueText,
            null,
            createTypeItems()
        ).apply {
            listener = createPopupAdapter(
                list, tv
            ) { index, item ->
                onTypeSelected(
                    this,
                    index,
                    item
                )
            }
        }
    }

    private fun openTypePopup() : Unit {
        initTypePopup()
        showPopup(typePopup)
    }

    fun <K,
        T : FilterOption<K>,
        B> showPopup(
        popup: DropdownPopup<K, T, B>?
    ) : Unit {
        // The popup is recorded before showing so that onClick and dismissPopup can find it.
        this.popup = popup
        setHintVisible(true)
        // Any dismissal, including an outside touch, reaches onDismiss, which clears the field and
        // fades the hint out.
        popup?.listener?.setOnDismissListener(this)
        popup?.show(searchBinding.separator4)
    }

    private fun setHintVisible(visible: Boolean){
        if (hintHelper != null){
            if (visible)
                hintHelper!!.fadeIn()
            else
                hintHelper!!.fadeOut()
        }
    }

    fun dismissPopup() : Unit {
        // dismiss is called on whichever popup is recorded, and a null field skips it.
        popup?.dismiss()
        popup = null
        setHintVisible(false)
    }

    fun <K, T : FilterOption<K>, B> dismissOrRun(
        popup: DropdownPopup<K, T, B>?,
        function: () -> Unit
    ) : Unit {
        // For example, when the sort popup is already showing and passed in, it closes and nothing
        // runs; otherwise any recorded popup is closed first and function runs.
        if (popup?.isShowing == true){
            dismissPopup()
            return
        }
        dismissPopup()
        function.invoke()
    }

    override fun onVisible() {
        contentFragment?.onVisible()
    }

    // Clicking the anchor of the open popup closes it; otherwise the matching popup opens
    override fun onClick(v: View?) {
        val view = when (v?.id){
            R.id.separator5 -> searchBinding.titleText
            R.id.separator6 -> searchBinding.subtitleText
            R.id.separator7 -> searchBinding.valueText
            else -> return
        }
        // For example, with the sort popup open, a tap on separator5 checks titleText and closes
        // it, while a tap on separator6 opens the time popup instead.
        if (popup?.validate(view) == true)
            dismissPopup()
        else {
            when (v?.id) {
                R.id.separator5 -> openSortPopup()
                R.id.separator6 -> openTimePopup()
                R.id.separator7 -> openTypePopup()
            }
        }
    }

    fun <K, T : FilterOption<K>> createPopupAdapter(
        items: List<T>,
        textView: TextView,
        callback: (Int, T) -> Unit
    ) : SelectPopup<T> {
        // Every selection goes through applySearchItem, so each popup updates its label, closes
        // and resets the search the same way.
        return SelectPopup<T>(context, items, 0) { index: Int, item: T ->
            applySearchItem<K, T, Unit>(callback, textView, index, item)
        }
    }

    override fun onDismiss() {
        // Clearing here keeps the field and the hint in step with popups that closed on their own.
        dismissPopup()
    }

    /**
     * Returns false while no child fragment has been created.
     */
    override fun updateSearchWord(searchWord: String): Boolean = contentFragment?.updateSearchWord(searchWord) ?: false

}
