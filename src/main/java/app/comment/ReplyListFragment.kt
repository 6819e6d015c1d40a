/*
 * Loads a paged list of replies to one comment and shows that comment at the top. The base list
 * class drives paging. It calls onBeforeRefresh, then createCall with page numbers starting at
 * getFirstPageIndex. The adapter built by createAdapter shares the same items list. The parameters
 * come from the arguments Bundle and are read in onCreate, so createAdapter and createCall can use
 * them.
 */
package app.comment

import android.os.Bundle
import android.view.View
import api.ApiClient
import io.reactivex.Observable
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse2
import app.route.IntentExtras.getParcelableFromBundle
import app.route.IntentExtras.putParcelableToBundle
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ugc.video.detail.CommentData
import cn.org.dalrifen.solterex.ugc.video.detail.ReplyCommentListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListData
import cn.org.dalrifen.solterex.ugc.video.detail.comment.UgcReplyCommentParam
import cn.org.dalrifen.solterex.utils.RecyclerViewUtils
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2

class ReplyListFragment : BaseListFragment2<CommentData, UgcCommentListData>() {
    lateinit var param: UgcReplyCommentParam

    override fun createAdapter(): CommentAdapter {
        return CommentAdapter(
                requireContext(),
                childFragmentManager,
                this,
                param.typeId,
                param.dialogHeight,
                items,
                object : CommentActionListener {
                    // Scrolls the list so that a newly inserted comment is visible.
                    override fun onItemInserted(position: Int) {
                        RecyclerViewUtils.scrollToPosition(srlbinding.recyclerView, position)
                    }

                    override fun onCountChanged(count: Int) {

                    }

                    // Deleting the top comment closes the whole sheet, but only when this list is
                    // hosted inside a ReplyBottomSheetFragment.
                    override fun onTopCommentDeleted() {
                        val parentFragment = parentFragment
                        if (parentFragment is ReplyBottomSheetFragment) {
                            parentFragment.dismiss()
                        }

                    }
                },
                true,
                param.authorUid
        )
    }

    override fun createCall(page: Int): Observable<ApiResponse2<UgcCommentListData>> {
        // Requests one page of replies for the replied comment's cid.
        return ApiClient.getInstance().getContentService().getReplyList(ReplyCommentListBody(param.comment.cid, page))
    }

    /**
     * Adding the comment here puts it at index 0 before the replies, which begin at index 1.
     */
    override fun onBeforeRefresh() {
        // the replied comment heads the list
        items.add(param.comment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = arguments?.let {
            it.getParcelableFromBundle<UgcReplyCommentParam>()
        }
                ?: UgcReplyCommentParam(0L, CommentData(), 0, 0L)
    }

    /**
     * Pages are counted from 1, so the first request sends page 1.
     */
    override fun getFirstPageIndex(): Int {
        return 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter returns true only for adapter position 0, the replied comment, so the divider
        // treats that row differently from the replies.
        val dividerDecoration = LinearDividerDecoration.Builder(context)
                .setColorRes(R.color.white)
                .setDividerSize(1)
                .setFilter { recyclerView, child ->
                    val position = recyclerView.getChildAdapterPosition(child)
                    position == 0
                }
                .build()
        srlbinding.recyclerView.addItemDecoration(dividerDecoration)
        // Loading starts only after the divider has been added.
        loadData()
    }

    /**
     * Does nothing if the adapter is not a CommentAdapter. Index 0 is where onBeforeRefresh placed
     * the replied comment.
     */
    fun insertReplyItem() {
        (srlbinding.recyclerView.adapter as? CommentAdapter)?.let {
            it.replyToComment(0, 1)
        }
    }

    companion object {
        fun newInstance(param: UgcReplyCommentParam): ReplyListFragment {
            return ReplyListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableToBundle(param)
                }
            }
        }
    }
}
