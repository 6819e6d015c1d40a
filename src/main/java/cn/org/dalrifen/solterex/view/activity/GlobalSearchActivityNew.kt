/*
 * Runs a search screen that swaps three fragments (history, input suggestions and results) in one
 * container, based on what the user types and searches. restoreState takes the search params from
 * a saved bundle, a route JSON extra or a parcelable extra, and returns the first page to show.
 * onCreate then either searches at once or switches to that page. A TextWatcher installed in
 * onResume moves between the history and input pages as the text changes. doSearch stores the
 * query state, shows the result page and asks the result fragment to search, while the fragments
 * read that state back through the SearchHost getters.
 */
package cn.org.dalrifen.solterex.view.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.expiry.DataCache
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SearchDomainListBean
import cn.org.dalrifen.solterex.engine.bean.SearchDomainResultBean
import cn.org.dalrifen.solterex.search.bean.SearchIdBean
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.search.bean.SearchSaveStateBean
import cn.org.dalrifen.solterex.search.history.SearchHistoryAllFragment
import cn.org.dalrifen.solterex.search.history.SearchHistoryChildFragment
import cn.org.dalrifen.solterex.search.history.SearchHistoryDrugFragment
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.view.customview.NoFormatPasterEditText
import cn.org.dalrifen.solterex.view.fragment.SearchDomainFragment
import cn.org.dalrifen.solterex.view.fragment.SearchInputFragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.FrameContainerBinding4
import app.color.hideKeyboard
import app.color.showKeyboard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.IntentExtras
import app.route.RouteHelper
import app.search.adapter.SearchHistory
import app.search.adapter.SearchHost
import app.search.adapter.SearchResultBinder
import app.constants2.SearchStatsReporter

/**
 * Reachable through the ARouter path as well as through createIntent and start, so restoreState
 * accepts params from a route JSON extra or an intent extra.
 */
@Route(path = "/app/search")
class GlobalSearchActivityNew : BaseActivity(), SearchHost {

    /**
     * Page ids and bundle keys shared by page switching and by save/restore.
     */
    companion object {
        /**
         * Sentinel type: it selects the all-history fragment, skips the icon update and opens the
         * keyboard at once.
         */
        const val NO_TYPE = -1
        /**
         * Set both on the launching view in start and on the edit text in onCreate, so the
         * shared-element animation pairs the two views.
         */
        const val TRANSITION_NAME = "share"
        const val KEY_SEARCH_TYPE = "searchType"
        const val KEY_SAVE_STATE_BEAN = "SAVE_STATE_BEAN"
        const val KEY_KEYWORDS = "KEYWORDS"
        /**
         * Fragment keys used with putFragment and getFragment, so a recreated activity reuses its
         * fragments instead of adding new ones.
         */
        const val KEY_SAVE_HISTORY_FRAGMENT = "SAVE_STATE_FRAGMENT_HISTORY"
        const val KEY_SAVE_INPUT_FRAGMENT = "SAVE_STATE_FRAGMENT_INPUT"
        const val KEY_SAVE_RESULT_FRAGMENT = "SAVE_STATE_FRAGMENT_RESULT"

        /**
         * Compared against currentPage; attachPageFragment treats every id other than history and
         * input as the result page.
         */
        const val PAGE_HISTORY = 0
        const val PAGE_INPUT = 1
        const val PAGE_RESULT = 3

        /**
         * Reuses the caller's intent when given, replacing its target class, and attaches the
         * params through IntentExtras.
         */
        fun createIntent(context: Context, params: SearchParams, intent: Intent? = null): Intent {
            val result = intent ?: Intent()
            result.setClass(context, GlobalSearchActivityNew::class.java)
            with(IntentExtras) { result.putParcelableParams(params) }
            return result
        }

        /**
         * Returns silently on a null context; the scene transition is used only when a view is
         * given and the context is an Activity, otherwise the bundle stays null and a plain start
         * happens.
         */
        fun start(context: Context?, params: SearchParams, view: View? = null) {
            context ?: return
            var bundle: Bundle? = null
            if (view != null && context is Activity) {
                view.transitionName = TRANSITION_NAME
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    context, view, TRANSITION_NAME
                )
                bundle = options.toBundle()
            }
            val intent = createIntent(context, params)

            context.startActivity(intent, bundle)
        }
    }

    /**
     * Inflated first in onCreate; restoreState writes into the edit text, so it must run after
     * inflation.
     */
    private lateinit var binding: FrameContainerBinding4

    /**
     * Created lazily by attachPageFragment or taken back by restoreState; null until then.
     */
    private var historyFragment: Fragment? = null
    private var inputFragment: SearchInputFragment? = null
    private var resultFragment: SearchDomainFragment? = null
    /**
     * -1 means no page is shown yet, so the first switch has nothing to hide.
     */
    private var currentPage = -1

    private lateinit var textWatcher: TextWatcher

    /**
     * Query state set by doSearch, saved in onSaveInstanceState and read through the SearchHost
     * getters; associateWord is also updated by the watcher on every non-blank edit.
     */
    private var associateWord: String = ""
    private var inputKeyword: String = ""
    private var mode: Int = 0
    private var pageSize: Int = 100
    private var filterId: Int = -1

    /**
     * Always assigned by restoreState, falling back to a new SearchParams, before initViews and
     * later code read it.
     */
    private lateinit var params: SearchParams

    /** The word the screen was opened with (null until the params are read). */
    val searchWord: String?
        get() = if (::params.isInitialized) params.searchWord else null

    /**
     * Filled once in onCreate; getDomains returns this same list as a read-only view.
     */
    private val domains = mutableListOf<SearchDomainListBean>()

    /**
     * Copied from params.searchType when the screen opens; changeSearchType changes only params,
     * so this keeps the opening type.
     */
    private var currentSearchType: Int = NO_TYPE
    /**
     * elapsedRealtime at the last search that reached the result page, or 0 before any search.
     */
    private var searchStartTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameContainerBinding4.inflate(layoutInflater)
        binding.innerBinding.editText.transitionName = TRANSITION_NAME

        // Must run after inflation and before initViews, which reads params.
        val pageType = restoreState(savedInstanceState)

        setContentView(binding.root)
        loadSearchDomains()
        initViews()
        EventBus.getDefault().register(this)
        // -1 means the fresh-start path found a non-empty searchWord, so that word is searched as
        // both the input and the associate word.
        if (pageType == -1) {
            val keyWord = params.searchWord!!

            doSearch(keyWord, keyWord)
        } else {
            if (pageType == PAGE_INPUT) {
                binding.innerBinding.editText.postDelayed({
                    showInputCursor()
                }, 500)
            }
            switchToPage(pageType)
        }

        // Scheduled on every path, so 500 ms after creation the cursor and keyboard are shown,
        // even after an immediate search hid them.
        binding.innerBinding.editText.postDelayed({
            showInputCursor()
        }, 500)
    }

    /**
     * Undoes the EventBus registration from onCreate and the watcher from onResume.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        binding.innerBinding.editText.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    /**
     * Runs after the framework restores the edit text's content and moves the cursor to its end.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.innerBinding.editText
            .setSelection(binding.innerBinding.editText.getText().toString().length)

    }

    /**
     * The watcher is added here rather than in onCreate, so text set during restoreState or the
     * first doSearch causes no page switch; the guard in addSearchWatcher makes later resumes a
     * no-op.
     */
    override fun onResume() {
        super.onResume()
        addSearchWatcher()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(
            KEY_SAVE_STATE_BEAN, SearchSaveStateBean(
                params, associateWord, inputKeyword, mode, pageSize, filterId,
                currentPage, currentSearchType, searchStartTime
            )
        )
        historyFragment?.let {
            supportFragmentManager.putFragment(outState, KEY_SAVE_HISTORY_FRAGMENT, it)
        }
        inputFragment?.let {
            supportFragmentManager.putFragment(outState, KEY_SAVE_INPUT_FRAGMENT, it)
        }
        resultFragment?.let {
            supportFragmentManager.putFragment(outState, KEY_SAVE_RESULT_FRAGMENT, it)
        }
    }


    /**
     * SearchHost getters through which the fragments read the state kept here.
     */
    override fun getMode(): Int = mode

    override fun getSearchSource(): Int = params.searchSource

    override fun getCurrentSearchType(): Int = currentSearchType

    /**
     * Both return params.searchType, which changeSearchType can change; getCurrentSearchType
     * returns the type the screen opened with.
     */
    override fun getSearchType(): Int = params.searchType

    override fun getSearchTypeValue(): Int = params.searchType

    override fun getInputView(): NoFormatPasterEditText {
        return binding.innerBinding.editText
    }

    override fun getAssociateWord(): String {
        return associateWord
    }

    override fun getInputKeyword(): String {
        return inputKeyword
    }

    override fun getPageSize(): Int = pageSize

    override fun getFilterId(): Int {
        return filterId
    }

    override fun getDomains(): List<SearchDomainListBean> = domains

    override fun getSearchStartTime(): Long {
        return searchStartTime
    }

    /**
     * Searches with the default mode 0, page size 100 and filter id -1.
     */
    override fun onSearch(inputKeyword: String, associateWord: String) {
        doSearch(inputKeyword, associateWord)
    }

    /**
     * updateSearchIcons returns early when the screen opened with NO_TYPE, so such screens keep
     * their icons.
     */
    override fun changeSearchType(type: Int) {
        this.params.searchType = type
        updateSearchIcons()
        binding.innerBinding.editText.hideKeyboard()
    }

    override fun hideInputCursor() {
        val editText = binding.innerBinding.editText
        editText.hideKeyboard()
        editText.setCursorVisible(false)
    }

    /**
     * 触发搜索
     *
     * @param inputKeyword  原始输入词
     * @param associateWord 选中的关联词
     */
    fun doSearch(
        inputKeyword: String, associateWord: String, mode: Int = 0, pageSize: Int = 100,
        filterId: Int = -1
    ) {
        // Stored before the empty check, so even an empty search overwrites what the getters
        // report.
        this.associateWord = associateWord
        this.inputKeyword = inputKeyword
        this.mode = mode
        this.pageSize = pageSize
        this.filterId = filterId

        inputFragment?.setReadyToSearch(false)
        val editText = binding.innerBinding.editText
        // Once the watcher is installed, this fires it: a non-empty word switches to the input
        // page first and the switch below replaces it, while an empty word ends on the history
        // page.
        editText.setText(associateWord)
        editText.setSelection(0)
        hideInputCursor()

        if (associateWord.isEmpty()) return

        // Creates the result fragment if needed, so resultFragment is non-null on the next lines.
        switchToPage(PAGE_RESULT)

        searchStartTime = SystemClock.elapsedRealtime()
        resultFragment!!.performSearch(associateWord)

        // 关联搜索词上报
        val searchType = getSearchType()

        SearchStatsReporter.reportInputAssociate(
            this,
            inputKeyword,
            searchType,
            this.params.searchSource,
            mode,
            associateWord,
            pageSize
        )
        // 保存历史记录
        SearchHistory.saveSearchAsync(associateWord, searchType)

        // The searched word is shown as a title and the edit text is hidden; tapping the title
        // brings editing back.
        binding.innerBinding.titleText.apply {
            visibility = View.VISIBLE
            text = associateWord
        }
        editText.visibility = View.INVISIBLE
    }

    /**
     * 切换页面
     *
     * @param page PAGE_HISTORY/PAGE_INPUT/PAGE_RESULT
     */
    private fun switchToPage(page: Int) {
        // A repeat request for the current page does nothing.
        if (currentPage == page) return
        val oldPage = currentPage
        currentPage = page

        // One transaction hides the old page and shows the new one, adding it on first use. For
        // example, history to input hides history, then adds and shows input.
        // commitAllowingStateLoss does not throw when state was already saved.
        supportFragmentManager.beginTransaction().apply {
            getPageFragment(oldPage)?.let { hide(it) }
            show(attachPageFragment(this))
            commitAllowingStateLoss()
        }
    }

    /**
     * Returns null for -1 and unknown ids, so nothing is hidden on the first switch.
     */
    private fun getPageFragment(page: Int): Fragment? {
        return when (page) {
            PAGE_HISTORY -> historyFragment
            PAGE_INPUT -> inputFragment
            PAGE_RESULT -> resultFragment
            else -> null
        }
    }

    /**
     * Reads currentPage, so switchToPage must update it first; each fragment is added once and
     * reused afterward.
     */
    private fun attachPageFragment(ft: FragmentTransaction) = when (currentPage) {
        PAGE_HISTORY -> {
            if (historyFragment == null) {
                // The history fragment depends on the opening type: NO_TYPE gives the all
                // fragment, 3 gives the drug fragment and any other type gives the child fragment
                // for params.searchType.
                historyFragment = when (currentSearchType) {
                    NO_TYPE -> SearchHistoryAllFragment.newInstance()
                    3 -> SearchHistoryDrugFragment.newInstance()
                    else -> SearchHistoryChildFragment.newInstance(
                        this@GlobalSearchActivityNew.params.searchType
                    )
                }
                ft.add(R.id.fragment_container, historyFragment!!)
            }
            historyFragment!!
        }

        PAGE_INPUT -> {
            if (inputFragment == null) {
                // The watcher calls setKeywords before switching, while this fragment is still
                // null, so the first keyword reaches it through newInstance.
                inputFragment = SearchInputFragment.newInstance(associateWord)
                ft.add(R.id.fragment_container, inputFragment!!)
            }
            inputFragment!!
        }

        else -> {
            if (resultFragment == null) {
                // Uses the search type current at creation; a later changeSearchType does not
                // recreate this fragment.
                resultFragment = SearchDomainFragment.newInstance(
                    params.searchType
                )
                ft.add(R.id.fragment_container, resultFragment!!)
            }
            resultFragment!!
        }
    }

    fun initViews() {
        binding.innerBinding.imageLeft.apply {
            // The back image is visible and clickable only when isDrugType holds for the search
            // source.
            if (SearchResultBinder.isDrugType(params.searchSource)) {
                setOnClickListener {
                    finishAfterTransition()
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.innerBinding.subtitleText.setOnClickListener {
            binding.innerBinding.editText.hideKeyboard()
            // Every registered instance receives this, and only the ones whose hashCode differs
            // finish; the sender then closes itself, with a transition unless searchSource is 3.
            EventBus.getDefault()
                .post(SearchIdBean(this@GlobalSearchActivityNew.hashCode()))
            if (params.searchSource != 3) {
                finishAfterTransition()
            } else {
                finish()
            }
        }
        setupListeners()
    }

    fun setupListeners() {
        binding.innerBinding.editText.apply {
            updateSearchIcons()

            // With no type, the keyboard opens at once.
            if (params.searchType == NO_TYPE) {
                showKeyboard()
            }

            val tvHint = binding.innerBinding.titleText

            binding.innerBinding.imageRight.setOnClickListener {
                showInputCursor()
                // Clearing fires the watcher, which hides this button and shows the history page.
                text?.clear()

                visibility = View.VISIBLE
                tvHint.visibility = View.GONE
                showKeyboard()
            }

            tvHint.setOnClickListener {
                tvHint.visibility = View.GONE
                visibility = View.VISIBLE
                // 移动光标到最后
                setSelection(this.text?.length ?: 0)
                showInputCursor()
                showKeyboard()
            }
            setOnKeyListener { _, keyCode, event ->

                if (keyCode == KeyEvent.KEYCODE_ENTER && event != null) {
                    // Only ACTION_DOWN of Enter searches; other Enter events return false.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val word = binding.innerBinding.editText.text.toString().trim()
                        // After the toast, doSearch is still called but clears the box and returns
                        // before showing results.
                        if (word.isEmpty()) {
                            showToast(R.string.please_input_search_keyword)
                        }
                        // The input fragment's resultCount is passed as the mode argument, or 0
                        // when no input fragment exists.
                        val size = inputFragment?.resultCount ?: 0
                        doSearch(word, word, size)
                        return@setOnKeyListener true
                    }
                }
                return@setOnKeyListener false
            }
            // The return value decides whether the EditText's own touch handling also runs; false
            // lets it run.
            setOnTouchListener { v, event ->
                v.performClick()
                if (event.action == MotionEvent.ACTION_DOWN) {
                    showInputCursor()
                }
                return@setOnTouchListener super@GlobalSearchActivityNew.onTouchEvent(
                    event
                )
            }
        }
    }

    private fun showInputCursor() {
        val editText = binding.innerBinding.editText
        editText.showKeyboard()
        editText.setCursorVisible(true)
    }

    fun loadSearchDomains() {
        // The cached object is used only if it is a SearchDomainResultBean, and it keeps only
        // non-null entries with a valid index.
        val cache = DataCache.get("search").getAsObject("domain")
        if (cache is SearchDomainResultBean) {
            cache.list?.forEach {
                if (it != null && SearchDomainListBean.isValidDomainType(it.index)) {
                    domains.add(it)
                }
            }
            // The all domain goes first when the cache asks for it, so an empty cached list with
            // isShowAll set yields only the all domain.
            if (cache.isShowAll) {
                domains.add(0, createAllDomain())
            }
        }
        // With no usable cache, or when every entry is filtered out, the list becomes the all
        // domain followed by the default list.
        if (domains.isEmpty()) {
            domains.add(createAllDomain())
            domains.addAll(SearchDomainListBean.getDefaultList())
        }
    }

    fun addSearchWatcher() {
        // Guards against adding a second watcher on each resume.
        if (::textWatcher.isInitialized) {
            return
        }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text is trimmed first: "  ab " stores "ab" and shows the input page, while "   "
                // counts as empty and shows history.
                if (!s.isNullOrEmpty() && s.toString().trim().isNotEmpty()) {
                    binding.innerBinding.imageRight.visibility = View.VISIBLE
                    associateWord = s.toString().trim()
                    inputFragment?.setKeywords(associateWord)
                    switchToPage(PAGE_INPUT)
                } else {
                    binding.innerBinding.imageRight.visibility = View.GONE
                    switchToPage(PAGE_HISTORY)
                }
            }
        }
        binding.innerBinding.editText.addTextChangedListener(textWatcher)
    }

    fun restoreState(savedInstanceState: Bundle?): Int {
        // Saved state takes priority, and its status becomes the page to show; the saved fragments
        // are taken back so attachPageFragment reuses them.
        savedInstanceState?.let {
            it.getParcelable<SearchSaveStateBean>(KEY_SAVE_STATE_BEAN)
                ?.let { bean ->
                    associateWord = bean.searchWord
                    inputKeyword = bean.inputKeyword
                    mode = bean.associateNum
                    pageSize = bean.clickAssociatePosition
                    filterId = bean.clickAssociationType
                    params = bean.params
                    currentSearchType = bean.originalSearchType
                    searchStartTime = bean.searchTime

                    supportFragmentManager.getFragment(it, KEY_SAVE_HISTORY_FRAGMENT)?.let { fragment ->
                        historyFragment = fragment
                    }
                    supportFragmentManager.getFragment(it, KEY_SAVE_INPUT_FRAGMENT)?.let { fragment ->
                        inputFragment = fragment as SearchInputFragment
                    }

                    supportFragmentManager.getFragment(it, KEY_SAVE_RESULT_FRAGMENT)?.let { fragment ->
                        resultFragment = fragment as SearchDomainFragment
                    }
                    return bean.status
                }
        }

        val intent = intent
        val json = RouteHelper.getRouteExtra(intent)
        val routeParams: Any? = if (!json.isNullOrEmpty()) {
            // Malformed route JSON is logged and treated as absent, so the intent extra is tried
            // next.
            try {
                JsonUtils.getGson().fromJson(json, SearchParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        // Order of precedence: route params, then a "params" extra that is a SearchParams, then a
        // new SearchParams.
        val parcelable = routeParams as Parcelable?
            ?: intent.getParcelableExtra<Parcelable>("params") as? SearchParams
        params = parcelable as SearchParams? ?: SearchParams()

        currentSearchType = params.searchType
        val pageType: Int
        val word = params.searchWord
        // A non-empty word is placed in the box and -1 is returned, which makes onCreate search at
        // once; otherwise the history page is shown.
        if (!word.isNullOrEmpty()) {
            binding.innerBinding.editText.setText(word)
            pageType = -1
        } else {
            pageType = PAGE_HISTORY
        }
        return pageType
    }

    fun setInputHint(hint: String) {
        binding.innerBinding.editText.hint = hint
    }

    /**
     * Skipped for screens opened with NO_TYPE; the pair supplies the hint string resource and the
     * start drawable, applied to both the edit text and the title.
     */
    fun updateSearchIcons() {
        if (currentSearchType == NO_TYPE) {
            return
        }
        val iconType = SearchResultBinder.getDomainResIds(params.searchType)
        val editText = binding.innerBinding.editText
        editText.setHint(getString(iconType.first))
        editText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                GlobalSearchActivityNew@ this, iconType.second
            ), null, null, null
        )

        binding.innerBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                GlobalSearchActivityNew@ this, iconType.second
            ), null, null, null
        )
    }

    /**
     * Delivered on the main thread; the sender also receives its own post and ignores it because
     * the id matches its hashCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseOtherSearch(bean: SearchIdBean) {
        if (bean.id != this@GlobalSearchActivityNew.hashCode()) {
            finish()
        }
    }

    /**
     * Index -1 with the localized "all" label, placed first in the domain list by
     * loadSearchDomains.
     */
    fun createAllDomain() = SearchDomainListBean(
        -1, getString(R.string.all)
    )

}
