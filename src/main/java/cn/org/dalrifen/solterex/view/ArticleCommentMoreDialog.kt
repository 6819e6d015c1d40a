/*
 * Shows a bottom sheet that lists caller-supplied text rows and has a cancel button. Callers
 * configure it with the chained setList and setOnItemClickListener before showing it. onCreate
 * builds the adapter, onCreateView inflates the binding, onViewCreated attaches both to the
 * RecyclerView, and onStart sets the sheet height.
 */
package cn.org.dalrifen.solterex.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ArticleDialogArticleCommentMoreBinding
import cn.org.dalrifen.solterex.utils.UIUtil
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ArticleCommentMoreDialog : BottomSheetDialogFragment() {
    /**
     * The adapter's bindData indexes this list directly, so each row shows whatever setList last
     * stored here.
     */
    private val items = mutableListOf<CharSequence>()
    private lateinit var adapter:BaseListAdapterKT<CharSequence>
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var binding: ArticleDialogArticleCommentMoreBinding
    private var itemClickListener: BaseListAdapterKT.BaseListItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linearLayoutManager = LinearLayoutManager(context)
        // The listener is read only here, so setOnItemClickListener must be called before onCreate
        // runs; a later call does not reach this adapter.
        adapter = object :BaseListAdapterKT<CharSequence>(items,R.layout.article_recycle_item_comment_more,itemClickListener) {
            override fun bindData(holder: BaseListVH, position: Int, dataPosition: Int) {
                (holder.retrieveView(R.id.textView) as TextView).text = items[position]
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArticleDialogArticleCommentMoreBinding.bind(inflater.inflate(R.layout.article_dialog_article_comment_more,container,false))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is looked up here because it exists only once the dialog is shown.
        // If it is not found, the height stays unchanged.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.run {
            layoutParams.height = UIUtil.dip2px(272)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        binding.tvCancel.setOnClickListener {
            // Allowing state loss lets cancel close the sheet even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    fun setList(list: MutableList<CharSequence>) = apply {
        this.items.clear()
        this.items.addAll(list)
    }

    fun setOnItemClickListener(clickListener: BaseListAdapterKT.BaseListItemClickListener?) = apply {
        this.itemClickListener =  clickListener
    }
}
