/*
 * Lets the user pick content preferences from a two-column grid and submit their ids with the
 * current user's uid. onAttach reads the mode from the arguments, and onViewCreated wires the
 * grid, retry handler and confirm button and then starts the load. A successful load builds the
 * adapter and its click listener over the same returned list. selectedItems is shared state: the
 * load seeds it, ContentLikeItemClickListener edits it, and updateConfirmButton and
 * submitSelection read it. A listener, when set, is told when the selection has been submitted or
 * skipped.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.databinding.FragmentSelectContentLikeBinding

import app.device.ApiResponse
import app.device.ApiResponse2

import api.ApiClient

import request.SelectContentRequest

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.presenter.ApiCallback

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.ContentLikeItem
import cn.org.dalrifen.solterex.network.kt.ListRequest
import cn.org.dalrifen.solterex.network.kt.ListResponse
import cn.org.dalrifen.solterex.view.BaseBindingFragment

class SelectContentLikeFragment : BaseBindingFragment<FragmentSelectContentLikeBinding>(FragmentSelectContentLikeBinding::inflate) {
    /**
     * Changed only by the load and by ContentLikeItemClickListener; read by updateConfirmButton
     * and submitSelection.
     */
    val selectedItems = mutableListOf<ContentLikeItem>()
    /**
     * MODE_DEFAULT or MODE_EDIT, set from the arguments in onAttach; it stays 0, the default mode,
     * when there are no arguments.
     */
    private var mode = 0
    var listener: ContentLikeCallback? = null

    private fun loadContentList() {
        showLoadingView()
        bindLifecycle(ApiClient.getInstance().contentService.fetchContentLikeList(ListRequest()))
            .subscribe(object : ApiCallback<ApiResponse2<ListResponse<ContentLikeItem>>>(0, this@SelectContentLikeFragment) {
                override fun onFailure(message: String, error: Int) {
                    super.onFailure(message, error)
                    showToast(message)
                    showServerError()
                }

                override fun onSuccess(response: ApiResponse2<ListResponse<ContentLikeItem>>) {
                    showContent()
                    val contentList = response.body?.listData
                    // A null body, a null list and an empty list all fall through to
                    // restoreSuccessView instead of building an adapter.
                    if (response.body != null && contentList != null && contentList.isNotEmpty()) {
                        // items already marked as selected start out in the selection
                        selectedItems.clear()
                        contentList.forEach {
                            if (it.getSelectState() == 1) selectedItems.add(it)
                        }
                        with(requireBinding().recyclerView) {
                            // Adapter and listener share contentList, so the state a tap flips is
                            // what the adapter draws when that cell is redrawn.
                            adapter = ContentLikeAdapter(contentList, ContentLikeItemClickListener(contentList, this@SelectContentLikeFragment))
                        }
                        // Called after seeding, so the button starts enabled when the server
                        // already marked at least one item as selected.
                        updateConfirmButton()
                    } else {
                        restoreSuccessView()
                    }
                    hideLoading()
                }
            })
    }

    override fun getPageName(): String? {
        // Only default mode reports a page name; edit mode returns null.
        return if (mode == MODE_DEFAULT) SelectContentLikeFragment::class.java.simpleName else null
    }

    private fun submitSelection() {
        // With nothing selected, no request is made, yet the listener is still told the step is
        // done.
        if (selectedItems.isNotEmpty()) {
            val selectIds = ArrayList<Long>()
            selectedItems.forEach {
                selectIds.add(it.getId())
            }
            bindLifecycle(
                ApiClient.getInstance().contentService.submitContentLike(
                    SelectContentRequest(
                        selectIds,
                        DSApplication.userInfo.uid
                    )
                )
            ).subscribe(object : ApiCallback<ApiResponse>(ApiCallback.FLAG_DEFAULT_VIEW or ApiCallback.FLAG_TOAST, this@SelectContentLikeFragment) {
                override fun onSuccess(response: ApiResponse) {
                    listener?.onSelectionSubmitted()
                }
            })
        } else {
            listener?.onSelectionSubmitted()
        }
    }

    fun updateConfirmButton() {
        // Enabled only while at least one item is selected; for example, deselecting the last item
        // disables it.
        requireBinding().tvStart.isEnabled = selectedItems.isNotEmpty()
    }

    override fun onAttach(context: Context) {
        arguments?.let {
            // newInstance always stores ARG_FROM, so this falls back to MODE_DEFAULT only for
            // instances made without newInstance.
            mode = it.getInt(ARG_FROM, MODE_DEFAULT)
        }
        super.onAttach(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setPlaceholderView(requireBinding().clSuccess)
        setRetryListener { loadContentList() }
        with(requireBinding().recyclerView) {
            layoutManager = GridLayoutManager(context, 2)
        }
        requireBinding().tvStart.setOnClickListener {
            submitSelection()
        }
        // Edit mode only relabels the confirm button; selection and submission work the same as in
        // default mode.
        if (mode == MODE_EDIT) requireBinding().tvStart.text = getString(R.string.tip_modify)
        loadContentList()
    }

    interface ContentLikeCallback {
        fun onSelectionSubmitted()
    }

    companion object {
        const val ARG_FROM = "from"
        const val MODE_DEFAULT = 0
        const val MODE_EDIT = 1

        @JvmStatic
        fun newInstance(number: Int = MODE_DEFAULT): SelectContentLikeFragment {
            val fragment = SelectContentLikeFragment()
            val arguments = Bundle()
            arguments.putInt(ARG_FROM, number)
            fragment.arguments = arguments
            return fragment
        }
    }
}
