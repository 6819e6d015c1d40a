/*
 * Hosts a search H5 page in a web view whose loading can be held back until asked for. loadPage
 * loads only when the manual_load_url argument is set or manualLoadPending is raised, and it
 * clears the pending flag each time. The retry button and loadData call the base load directly, so
 * the gate does not stop them. Arguments from newInstance are read back in onCreate, and
 * pageResumed is true only between onResume and onPause.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.org.dalrifen.solterex.R
import app.databinding.FeedWebBinding
import app.report.StatisticTracker

/**
 * h5 页面。
 */
class WebSearchFragment : BaseH5Fragment() {
  @JvmField
  var pageResumed = false

  // 不刷新自身
  @JvmField
  var unrefreshSelf = false

  // 手动加载 url
  @JvmField
  var manualLoadUrl = false

  override fun createLoadingView(): View {
    return LayoutInflater.from(context).inflate(R.layout.view_web_loading, container, false)
  }

  override fun loadData() {
    super.loadData()
    super.loadPage()
  }

  override fun registerListeners() {
    super.registerListeners()
    // Set after the base listeners are registered, so it overrides any value the base chose there.
    lazyEnabled = false

    setPlaceholderView(dsWebview)

    // Retry shows the loading view and calls the base loadPage, bypassing the manual-load gate.
    setRetryListener(View.OnClickListener {
      showLoadingView()
      super.loadPage()
    })
  }

  @JvmField
  var manualLoadPending = false

  override fun loadPage() {
    if (manualLoadUrl || manualLoadPending) {
      // Cleared first so one request yields one load; a later call needs manualLoadUrl or a new
      // request.
      manualLoadPending = false
      super.loadPage()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.also {
      unrefreshSelf = it.getBoolean(UNREFRESH_SELF_KEY, false)
      manualLoadUrl = it.getBoolean(MANUAL_LOAD_URL_KEY, false)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = FeedWebBinding.bind(inflater.inflate(R.layout.feed_web, container, false))
    dsWebview = binding.webView
    root = binding.root

    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    needLoad = true
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    StatisticTracker.trackFragment(this, hidden)
  }

  override fun onPause() {
    super.onPause()
    pageResumed = false
  }

  override fun onResume() {
    super.onResume()
    pageResumed = true
  }

  override fun showLoadError(count: Int?) {
    // A null count shows the placeholder view; otherwise the count is formatted into the error
    // text.
    if (count == null) {
      showPlaceholderView()
    } else {
      showErrorMessage(getString(R.string.education_relative_course_empty, count))
    }
  }

  companion object {
    const val UNREFRESH_SELF_KEY = "unrefresh_self"
    const val MANUAL_LOAD_URL_KEY = "manual_load_url"

    @JvmStatic
    fun newInstance(
      url: String,
      unrefreshSelf: Boolean = false,
      manualLoadUrl: Boolean = false,
    ): WebSearchFragment {
      val fragment = WebSearchFragment()

      // Both flags are stored with the URL arguments and read back in onCreate, so they survive
      // recreation of the fragment.
      val bundle = BaseH5Fragment.createArguments(url)
      bundle.putBoolean(UNREFRESH_SELF_KEY, unrefreshSelf)
      bundle.putBoolean(MANUAL_LOAD_URL_KEY, manualLoadUrl)

      fragment.arguments = bundle
      return fragment
    }
  }
}
