/*
 * Lets the user search schools by name and pick one, saving it to the profile and returning it to
 * the caller. Typing feeds a debounced Rx stream that runs a fresh search, while load-more and the
 * error view's retry go through loadPage. Every response lands in SearchResultCallback, which
 * fills the shared schools list that the adapter renders. Tapping a row sends the name to
 * saveUserInfo, and SchoolSelectCallback then stores the school through UserUtils and finishes
 * with the name under "newValue". A touch outside a focused EditText also hides the keyboard.
 */
package cn.org.dalrifen.solterex.view.activity

import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import app.adapter2.BaseListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import api.ApiClient
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SchoolInfoBean
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.SearchBody
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.utils.KeyboardUtil
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView
import cn.org.dalrifen.solterex.databinding.ActSearchSchoolBaseBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import cn.org.dalrifen.solterex.network.base.BaseResult
import app.network.body.UserProperty
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.widget.RxTextView

class SearchSchoolActivity : BaseBindingActivity<ActSearchSchoolBaseBinding>(
    ActSearchSchoolBaseBinding::inflate), PullToRefreshRecyclerView.RefreshLoadMoreListener {
    /**
     * Backing list shared by the adapter, both callbacks and selectSchool; rows are looked up in
     * it by adapter position.
     */
    private val schools = mutableListOf<SchoolInfoBean>()
    /**
     * Page number that loadPage sends. A new search text resets it to 1, and each load-more with
     * hasMore adds 1.
     */
    private var pageNum: Int = 1

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val searchListView = binding.rvSearchList
        setSuccessViewWithParent(searchListView)

        val editText = binding.search.etInput
        editText.hint = "搜索学校"

        searchListView.setPullRefreshEnable(false)
        searchListView.setRefreshLoadMoreListener(this)
        searchListView.adapter = object : BaseListAdapter<SchoolInfoBean>(schools,
            R.layout.item_school, { position -> selectSchool(position) }) {
            override fun convert(holder: BaseListAdapter<SchoolInfoBean>.BaseViewHolder, viewType: Int, position: Int) {
                holder.setText(R.id.sc_school_name, schools[position].name)
            }
        }

        // textChanges emits the current text on subscribe, so skip(1) ignores it. debounce waits
        // 300 ms after the last keystroke and blank text is dropped. pageNum is reset on the main
        // thread, and switchMap drops the pending search when newer text arrives. Flag 6 makes
        // each result replace the list.
        bindToLifecycle(RxTextView.textChanges(editText).skip(1).debounce(300L, TimeUnit.MILLISECONDS).filter {
            it.isNotBlank()
        }.observeOn(AndroidSchedulers.mainThread()).map {
            pageNum = 1
            it.toString()
        }.observeOn(Schedulers.io()).switchMap {
            searchSchools(it)
        }).subscribe(newSearchCallback(6))
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) = onEmptyRetry(type)
        })

        binding.search.tvCancel.setOnClickListener {
            onBackClick(it)
        }

    }

    private fun selectSchool(position: Int) {
        val selectedSchool = schools[position]
        ApiClient.getInstance().getApiService().saveUserInfo(UserProperty("school", selectedSchool.name))
            .compose(RxSchedulersHelper.ioMainThread())
            .compose(bindToLifecycle())
            .subscribe(SchoolSelectCallback(this, position))
    }


    private fun searchSchools(it: String) =
        ApiManager.getInstance().ktServiceV2.getSchoolList(SearchBody(it))


    private fun newSearchCallback(pageNumber: Int) = SearchResultCallback(pageNumber, this)

    class SearchResultCallback(private val page: Int, private val activity: SearchSchoolActivity) :
        FlagCallbackWrapper<Result<ListData2<SchoolInfoBean>>>(page, activity) {

        override fun onSubscribe(d: Disposable) {
            // Hands the subscription to the base wrapper only while the search box holds non-blank
            // text.
            if (activity.binding.search.etInput.text.toString().trim().isNotEmpty()) {
                super.onSubscribe(d)
            }
        }

        override fun onComplete() {
            super.onComplete()
            activity.binding.rvSearchList.finishRefreshOrLoadMore()
        }

        override fun onSuccess(response: Result<ListData2<SchoolInfoBean>>) {
            // 0 appends the next page, any other value replaces the list
            if (page != 0) {
                activity.showContent()
                activity.schools.clear()
            }

            // A null body or listData adds nothing, so a replacing page without data ends on the
            // empty view.
            response.body?.listData?.let { activity.schools.addAll(it) }
            activity.binding.rvSearchList.adapter?.notifyDataSetChanged()

            if (activity.schools.isEmpty()) {
                activity.showEmptyView()
            }

            // A missing isEnd counts as false, so more pages are assumed.
            activity.binding.rvSearchList.setHasMore(!(response.body?.isEnd ?: false))
        }
    }

    /**
     * Retries with the current text and pageNum, using flag 6 so the result replaces the list.
     */
    private fun onEmptyRetry(viewType: BaseActivity.ViewType?) {
        loadPage(6)
    }

    override fun onRefresh() {
    }

    /**
     * pageNum is raised before loadPage() runs with its default flag 0, so the next page is
     * appended; after the first page it becomes 2.
     */
    override fun onLoadMore(hasMore: Boolean) {
        if (hasMore) {
            pageNum++
            loadPage()
        } else {
            showToast(getString(R.string.item_list_end))
        }

    }

    fun loadPage(pageNumber: Int = 0) {
        bindToLifecycle(ApiManager.getInstance().ktServiceV2.getSchoolList(SearchBody(binding.search.etInput.text.toString()).apply {
            pageNum = this@SearchSchoolActivity.pageNum
        })).subscribe(newSearchCallback(pageNumber))
    }


    /**
     * On ACTION_DOWN, a touch outside the focused EditText hides the keyboard before normal
     * dispatch. Other actions go to the window first and fall back to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (isTouchOutsideEditText(currentFocus, ev)) {
                KeyboardUtil.hideKeyboard(currentFocus)
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * Returns true only for an EditText whose window rectangle does not contain the point, and
     * edges count as outside. Example: at (20, 100) with size 300×50, the bounds are x 20..320 and
     * y 100..150, so (10, 120) is outside and (150, 120) is not. A null or non-EditText view gives
     * false.
     */
    private fun isTouchOutsideEditText(targetView: View?,
        motionEvent: MotionEvent): Boolean {
        if (targetView != null && targetView is EditText) {
            val location = IntArray(2)
            targetView.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + targetView.getHeight()
            val right = left + targetView.getWidth()
            return !(motionEvent.x > left && motionEvent.x < right && motionEvent.y > top && motionEvent.y < bottom)
        }
        return false
    }

    class SchoolSelectCallback(private val activity: SearchSchoolActivity,
        private val selectedIndex: Int) : SimpleCallBackToastWrapper<BaseResult>(activity) {
        override fun onSuccess(t: BaseResult) {
            // Reads the school by the index captured at tap time, stores its name and id through
            // UserUtils, and returns the name under "newValue".
            val selectedSchool = activity.schools[selectedIndex]

            val schoolName = selectedSchool.name
            UserUtils.saveSchool(schoolName, selectedSchool.id.toLong())

            activity.setResult(Activity.RESULT_OK, Intent().putExtra("newValue", schoolName))
            activity.finish()
        }
    }
}
