/*
 * Shows the subjects of one class in a single non-paged list with refresh and load-more turned
 * off, and passes the tapped subject to a callback. newInstance puts the id into the arguments
 * bundle and keeps the callback in a field; onViewCreated reads the id back before loading the
 * first page. setSubjectId swaps the id and loads again, while reload only empties the shown list
 * without fetching.
 */
package cn.org.dalrifen.solterex.ksbd.examType

import android.os.Bundle
import android.view.View

import app.adapter2.BaseListAdapter.OnItemClickListener
import app.color.addItemOffsetDecoration
import ext.dpToPxInt
import app.device.ApiResponse2
import app.device.BaseBean

import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2

import api.ApiClient
import io.reactivex.Observable

class ExamSubjectFragment : BaseListFragment2<ExamSubjectBean, BaseBean<ExamSubjectBean>>(),
    OnItemClickListener {

    private var onSelectedListener: ((SaveExamSubjectBody) -> Unit)? = null

    /**
     * Stays 0 until onViewCreated reads the argument or setSubjectId is called.
     */
    private var subjectId = 0L
    companion object {

        fun newInstance(subjectId: Long, onSelectedListener: ((SaveExamSubjectBody) -> Unit)? = null): ExamSubjectFragment {
            val fragment = ExamSubjectFragment()
            val args = Bundle()
            args.putLong("subjectId", subjectId)
            fragment.arguments = args
            fragment.onSelectedListener = onSelectedListener
            return fragment
        }
    }

    override fun createAdapter(): ExamSubjectAdapter {
        return ExamSubjectAdapter(items, this)
    }

    override fun createCall(pageNum: Int): Observable<ApiResponse2<BaseBean<ExamSubjectBean>>> {
        // pageNum is ignored, so every load asks for the whole list of the current subjectId.
        return ApiClient.getInstance().getContentService().getSubjectDetailByClassId(ExamSubjectBody(subjectId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        srlbinding.refreshLayout.also {
            it.setEnableRefresh(false)
            it.setEnableLoadMore(false)
        }
        // Only the first row gets a 16dp top gap; every row gets 16dp on both sides.
        srlbinding.recyclerView.addItemOffsetDecoration { position, outRect ->
            outRect.top = (if (position == 0) 16.dpToPxInt() else 0)
            outRect.left = 16.dpToPxInt()
            outRect.right = 16.dpToPxInt()
        }
        // A missing arguments bundle falls back to 0.
        subjectId = arguments?.getLong("subjectId") ?: 0
        loadFirstPage()
    }

    fun reload(){
        items.also {
            it.clear()
            baseAdapter.notifyDataSetChanged()
        }
    }

    fun setSubjectId(subjectId: Long) {
        this.subjectId = subjectId
        loadFirstPage()
    }

    override fun onItemClick(position: Int) {
        val item = items[position]
        // Null fields become an empty string or 0 before they reach the callback.
        onSelectedListener?.invoke(SaveExamSubjectBody(item.name ?: "", item.appEName ?: "", item.appId ?: 0))
    }
}
