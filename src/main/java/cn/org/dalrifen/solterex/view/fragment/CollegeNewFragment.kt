/*
 * Hosts a web page in a fragment and reads two flags from its arguments, stored next to the URL
 * set by createArguments. Page loads go through loadPage, which runs the base load only when
 * manualLoadUrl is set or webViewReady is true, and clears webViewReady each time. loadData and
 * the retry listener call super.loadPage directly, so they skip that gate. The fragment tracks
 * resume state in resumed, and destroying the view sets needLoad.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.FragCollegeNewBinding
import cn.org.dalrifen.solterex.statistic.StatisticUtil

class CollegeNewFragment : BaseH5Fragment() {

    // 默认为false
    private var unrefreshSelf = false

    /**
     * When true, loadPage always passes through to the base load.
     */
    private var manualLoadUrl = false

    /**
     * Used up by loadPage: each true value allows exactly one gated load.
     */
    private var webViewReady = false

    private var resumed = false

    companion object {
        private const val unrefreshSelfKey = "unrefresh_self"
        private const val manualLoadUrlKey = "manual_load_url"

        @JvmStatic
        fun newInstance(
            url: String,
            unrefreshSelf: Boolean = false,
            manualLoadUrl: Boolean = false,
        ): CollegeNewFragment {
            val fragment = CollegeNewFragment()
            // The flags are added to the bundle that createArguments builds around the URL, so
            // both share one arguments bundle.
            val args = createArguments(url)
            args.putBoolean(unrefreshSelfKey, unrefreshSelf)
            args.putBoolean(manualLoadUrlKey, manualLoadUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun registerListeners() {
        super.registerListeners()
        lazyEnabled = false
        setPlaceholderView(dsWebview)
        // Retry shows the loading view and then calls the base load directly, bypassing this
        // class's loadPage gate.
        setRetryListener {
            showLoadingView()
            super.loadPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            unrefreshSelf = getBoolean(unrefreshSelfKey, false)
            manualLoadUrl = getBoolean(manualLoadUrlKey, false)
        }
    }

    override fun createLoadingView(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_palceholder_loading, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.frag_college_new, container, false)
        val binding = FragCollegeNewBinding.bind(root)
        dsWebview = binding.dsWebview
        this.root = binding.root
        return this.root
    }

    override fun loadData() {
        super.loadData()
        super.loadPage()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the fragment as needing a load again once its view has been torn down.
        needLoad = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        StatisticUtil.pvFragment(this, hidden)
    }

    override fun loadPage() {
        // Only a manual-load fragment can load repeatedly; otherwise one load consumes the ready
        // flag.
        if (manualLoadUrl || webViewReady) {
            webViewReady = false
            super.loadPage()
        }
    }

    override fun showLoadError(statusCode: Int?) {
        // A null status is shown as a network error. Any number, such as 404, is filled into the
        // page-load-fail string.
        if (statusCode == null) {
            showNetworkError()
        } else {
            showErrorMessage(getString(R.string.format_web_page_load_fail, statusCode))
        }
    }
}
