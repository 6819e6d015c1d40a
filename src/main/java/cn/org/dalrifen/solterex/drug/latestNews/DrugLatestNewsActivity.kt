/*
 * Shows a paged news list for one type id, read from the route params, under a collapsing header
 * whose title fades in as it scrolls. onCreate inflates the binding and then calls initParams,
 * initViews and initListeners in that order. initParams sets the params and titles, initViews
 * sizes the header, attaches the adapter and starts the first load, and initListeners wires
 * refresh, load-more and the scroll fade. The page and items fields are shared by every load.
 * Refresh resets page to 1, load-more increments it, and a failed later page steps it back.
 * renderList replaces the rows on page 1 and appends them on later pages.
 */
package cn.org.dalrifen.solterex.drug.latestNews

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.drug.latestnews.DrugLatestNewsAdapter
import api.ApiClient
import app.adapter2.BaseListAdapter
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import app.databinding.RefreshListBinding3
import ext.dp
import app.color.whenNotEmpty
import kotlin.math.abs
import app.device.ApiResponse2
import app.route.RouteHelper
import app.route.Router
import app.update.UpdateTipDialog

@Route(path = "/app/drugNews")
class DrugLatestNewsActivity : BaseActivity(), BaseListAdapter.OnItemClickListener {
    /**
     * Nullable, so each method copies it to a local and skips its view work when it is null.
     */
    private var binding: RefreshListBinding3? = null
    private var params: DrugLatestNewsParams? = null
    /**
     * The same list instance is handed to the adapter, so every change here is followed by a
     * matching notify call.
     */
    private val items = ArrayList<DrugLatestNewsBean>()
    private val adapter by lazy {
        DrugLatestNewsAdapter(items, this)
    }
    /**
     * Current page number, starting at 1. renderList uses page 1 to decide between replacing and
     * appending.
     */
    private var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RefreshListBinding3.inflate(
            layoutInflater
        )
        // Falls back to an empty ConstraintLayout when the binding is null.
        setContentView(binding?.root ?: ConstraintLayout(this))
        // Must run before initViews, because loadData reads params?.typeId.
        initParams()
        initViews()
        initListeners()
    }

    private fun initParams() {
        params = RouteHelper.getParams<DrugLatestNewsParams>(intent)
        val binding = binding
        if (binding != null) {
            binding.titleView.setTitle(params?.name)
            binding.textView.text = params?.name
            setSuccessViewWithParent(binding.refreshLayout)
        }
        UpdateTipDialog.checkVersion(this)
        // Starts with the title hidden at alpha 0, which also picks the white back arrow.
        updateTitleAlpha(false, 0f)
    }

    private fun onRefreshEvent() {
        page = 1
        loadData()
    }

    private fun onLoadMoreEvent() {
        // Incremented before loading. onFailure decrements it again, so the next attempt asks for
        // the same page.
        page++
        loadData()
    }
    override fun onItemClick(position: Int) {
        val item = items[position]
        Router.openRoute(item.routerUrl)
    }

    /**
     * The back arrow is black only when alpha is exactly 1f and white otherwise. INVISIBLE hides
     * the title but keeps its space.
     */
    fun updateTitleAlpha(showTitle: Boolean, alpha: Float) {
        val binding = binding ?: return
        binding.dividerView.setAlpha(alpha)
        val resId = if (alpha == 1f) R.drawable.ic_arrow_back_black else R.drawable.ic_arrow_back_white
        binding.titleView.setLeftImage(resId)
        binding.titleView.getTitleView().setVisibility(if (showTitle) View.VISIBLE else View.INVISIBLE)
        binding.titleView.getTitleView().setAlpha(alpha)
    }

    /**
     * reLoad shows the loading view. It is used for the first load and for retries from the error
     * view.
     */
    fun loadData(reLoad: Boolean = false) {
        if (reLoad) {
            showLoading()
        }
        // The body carries params?.typeId, which is null when there are no params, and the current
        // page.
        val call = bindToLifecycle(ApiClient.getInstance().getContentService().getDrugLatestNews(DrugLatestNewsBody(params?.typeId, page)))
        call.subscribe(object : ApiCallback<ApiResponse2<PageResult<DrugLatestNewsBean>>>(
            8, this@DrugLatestNewsActivity
        ) {
            // Calls renderList with error set so the refresh layout stops. Page 1 shows the error
            // layout with the code; a later page undoes the load-more increment.
            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                renderList(null, false, true)
                if (page == 1) {
                    showErrorLayout(code)
                } else {
                    page--
                }
            }

            override fun onSuccess(response: ApiResponse2<PageResult<DrugLatestNewsBean>>) {
                hideLoading()
                // A null body passes a null list and a null isEnd.
                renderList(response.body?.listData, response.body?.isEnd, false)
            }
        })
    }

    /**
     * Updates the refresh state first, then stops on error. On page 1 an empty or null list shows
     * the empty layout. Otherwise page 1 removes the old rows before appending, and an empty later
     * page adds nothing. For example, with 20 rows and 10 arriving on page 2, startPosition is 20
     * and 10 rows are inserted at 20 to 29.
     */
    private fun renderList(list: List<DrugLatestNewsBean>?, isEnd: Boolean?, error: Boolean) {
        RefreshStateHelper.updateRefreshState(binding?.refreshLayout, page == 1, isEnd, null, error)
        if (error) {
            return
        }
        if (page == 1) {
            if (list.isNullOrEmpty()) {
                showEmptyLayout()
                return
            }
        }
        list.whenNotEmpty {
            if (page == 1) {
                val removedCount = items.size
                items.clear()
                adapter.notifyItemRangeRemoved(0, removedCount)
            }
            val startPosition = items.size
            items.addAll(it)
            adapter.notifyItemRangeInserted(startPosition, items.size - startPosition)
        }
    }

    fun initViews() {
        val statusBarHeight = ViewUtil.getStatusBarHeight()
        val binding = binding
        if (binding != null) {
            binding.secondImage.layoutParams = (binding.secondImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Makes the header image 44dp plus the status bar height plus 100dp tall, and the
                // next block pushes the header below the status bar.
                height = 44.dp + statusBarHeight + 100.dp
            }
            binding.header.layoutParams = (binding.header.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, statusBarHeight, 0, 0)
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
        }
        loadData(true)
    }

    private fun initListeners() {
        val binding = binding
        if (binding != null) {
            binding.titleView.setOnLeftClickListener { finish() }
            binding.refreshLayout.setOnRefreshListener { onRefreshEvent() }
            binding.refreshLayout.setOnLoadMoreListener { onLoadMoreEvent() }
            binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    val secondImageHeight: Int = binding.secondImage.height
                    val dividerViewHeight: Int = binding.dividerView.height
                    // The fade range in pixels is the image height minus the divider height. Below
                    // an offset of 10 the title is hidden; from 10 up to the range the alpha is
                    // (offset - 10) / (range - 10). For example, with a range of 210 and an offset
                    // of 110, that gives 100 / 200 = 0.5.
                    val alpha: Int = secondImageHeight - dividerViewHeight
                    val verticalOffset = abs(verticalOffset)
                    if (verticalOffset in 10..alpha) {
                        updateTitleAlpha(true, (verticalOffset - 10) / (alpha - 10.toFloat()))
                    } else if (verticalOffset >= alpha) {
                        updateTitleAlpha(true, 1f)
                    } else {
                        updateTitleAlpha(false, 0f)
                    }
                }
            })
        }
        // A retry resets page to 1 and reloads with the loading view.
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) {
                page = 1
                loadData(true)
            }
        })
    }
}
