/*
 * Paged list of the replies to one comment, built on BaseListDataFragment2. Its
 * UgcReplyCommentParam is unpacked from the arguments the same way as in the dialog and falls back
 * to an empty one. onRefreshAfterClear puts the parent comment into dataList. getObservable
 * fetches reply pages through replyCommentList, keyed by the comment's cid. UgcCommentAdapter
 * renders dataList and reports back through an ICallback that can close the hosting dialog or
 * scroll the list. The divider decoration gets a predicate that is true only for adapter position
 * 0.
 */
package cn.org.dalrifen.solterex.ugc.video.detail.comment

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.ugc.video.detail.CommentData
import cn.org.dalrifen.solterex.ugc.video.detail.ReplyCommentListBody
import cn.org.dalrifen.solterex.ugc.video.detail.UgcCommentListData
import cn.org.dalrifen.solterex.utils.RecyclerViewHelper
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

import io.reactivex.Observable

class UgcReplyCommentFragment: BaseListDataFragment2<CommentData, UgcCommentListData>() {

    companion object{
        fun new(p:UgcReplyCommentParam) = UgcReplyCommentFragment().apply {
            arguments = Bundle().also{
                with(RouteParam) { it.putObj(p) }
            }
        }
    }
    private lateinit var param: UgcReplyCommentParam
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = arguments?.getParcelable<Parcelable>("params") as? UgcReplyCommentParam
            ?: UgcReplyCommentParam(0L, CommentData(), 0, 0L)
    }
    /**
     * Reply paging for this list starts at page 1.
     */
    override fun refreshStart() = 1

    override fun initAdapter(): UgcCommentAdapter {
        return UgcCommentAdapter(
            requireContext(), childFragmentManager,this,
            param.typeId,param.dialogHeight,
            dataList,object : ICallback{
                override fun closeReplyList() {
                    (parentFragment as? UgcReplyCommentDialog)?.dismiss()
                }

                override fun scroll2Position(position: Int) {
                    RecyclerViewHelper.scroll2Position(srlbinding.rvList, position)
                }

                override fun onCommentNumChange(num: Int) {
                }

            },true,param.authorUid
        )
    }

    override fun onRefreshAfterClear() {
        // Adds the parent comment itself to the list data, alongside the fetched replies.
        dataList.add(param.comment)
    }

    override fun getObservable(page: Int): Observable<Result<UgcCommentListData>> {
        return ApiManager.getInstance().ktServiceV2
            .replyCommentList(ReplyCommentListBody(param.comment.cid,page))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srlbinding.rvList.addItemDecoration(
            MyLinearDividerDecoration.Builder(context)
                .setColor(R.color.c_eeeeee)
                .setHeightOrWidth(1)
                .setListener { parent, view ->
                        isFirstItem(parent,view)
                }
                .builder()
        )
        // Invoked directly from onViewCreated, so its work runs as soon as the list view exists.
        onFirstUserVisible()
    }
    private fun isFirstItem(parent: RecyclerView, view: View):Boolean{
        // getChildAdapterPosition returns NO_POSITION (-1) for views being removed, so those never
        // count as first.
        return parent.getChildAdapterPosition(view) == 0
    }

    fun reply(){
        (srlbinding.rvList.adapter as? UgcCommentAdapter)?.run {
            // Calls the adapter's onReply with 0 and 1; if the list has no UgcCommentAdapter,
            // nothing runs.
            onReply(0,1)
        }
    }
}
