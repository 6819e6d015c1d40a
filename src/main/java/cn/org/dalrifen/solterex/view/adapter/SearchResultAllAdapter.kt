/*
 * Drives the combined search results list: each IAllResultData bean's itemType picks a layout
 * registered in init and a branch in bindData, which smart-casts the bean to its class and hands
 * it to a MainSearchHelper bind method. Title rows are built in a shared SpannableStringBuilder
 * with one red highlight span. The footer row shows related search words held in
 * relatedSearchWords; addRelatedSearchWords replaces them and the label click handler reads them.
 * After binding, every row reports its exposure through trackCallback. Clicking a related word
 * reports the click and, inside GlobalSearchActivityNew, starts a new search with that word.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.column.list.ColumnListHelper
import cn.org.dalrifen.solterex.network.response.RelatedWordListBean
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.bean.AllResultColumn
import cn.org.dalrifen.solterex.search.bean.AllResultCourse
import cn.org.dalrifen.solterex.search.bean.AllResultDrug
import cn.org.dalrifen.solterex.search.bean.AllResultExpreience
import cn.org.dalrifen.solterex.search.bean.AllResultFormula
import cn.org.dalrifen.solterex.search.bean.AllResultGuide
import cn.org.dalrifen.solterex.search.bean.AllResultLive
import cn.org.dalrifen.solterex.search.bean.AllResultTitle
import cn.org.dalrifen.solterex.search.bean.AllResultUser
import cn.org.dalrifen.solterex.search.bean.AllResultVideo
import cn.org.dalrifen.solterex.search.bean.IAllResultData
import cn.org.dalrifen.solterex.search.bean.ResultNoDataFooter
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate
import cn.org.dalrifen.solterex.view.customview.LabelsView

class SearchResultAllAdapter(
    val activity: FragmentActivity?,
    beans: List<IAllResultData>,
    listener: BaseListItemClickListener,
    private val childListener: BaseListChildItemClickListener,
    private val columnListHelper: ColumnListHelper<IAllResultData>,
    private val trackCallback: ((suffix: Long, resultType: String, dataType: Int) -> Unit)
) : BaseListAdapterKT<IAllResultData>(beans, 0, listener) {
    /**
     * Application-wide context, so strings and colors here never depend on the activity, which may
     * be null.
     */
    private val context: Context = DSApplication.mCtx
    /**
     * One builder is reused for every title row and cleared before each use, so binding does not
     * allocate a new one.
     */
    private val spannableBuilder = SpannableStringBuilder()
    /**
     * A single span instance; since the builder is cleared before the span is set again, it covers
     * only one range at a time.
     */
    private val highlightSpan = ForegroundColorSpan(context.resources.getColor(R.color.c_e93f35))
    /**
     * Filled by addRelatedSearchWords and read by the footer binding and by onRelatedWordClicked;
     * the list object itself is never replaced.
     */
    private var relatedSearchWords = arrayListOf<RelatedWordListBean>()

    init {
        val multiTypeDelegate = object : MultiTypeDelegate<IAllResultData>() {
            override fun getItemType(bean: IAllResultData, position: Int) =
                // 可根据业务需求自定义Model类型
                bean.itemType
        }
        // Keys match the itemType values switched on in bindData; 1004 and 1005 get different
        // layouts but both bind as video, and 1001 is the footer.
        multiTypeDelegate.registerItemType(1003, R.layout.item_search_all_title)
        multiTypeDelegate.registerItemType(1, R.layout.item_search_all_article)
        multiTypeDelegate.registerItemType(2, R.layout.item_guide_search_result_list)
        multiTypeDelegate.registerItemType(3, R.layout.item_search_result_drug_instruction)
        multiTypeDelegate.registerItemType(4, R.layout.item_search_all_course)
        multiTypeDelegate.registerItemType(5, R.layout.item_search_all_live)
        multiTypeDelegate.registerItemType(6, R.layout.item_formula_search_result_list)
        multiTypeDelegate.registerItemType(1001, R.layout.layout_search_no_data_footer)
        multiTypeDelegate.registerItemType(1004, R.layout.home_item_feed_left_text_right_img)
        multiTypeDelegate.registerItemType(1005, R.layout.home_item_feed_three_img)
        multiTypeDelegate.registerItemType(12, R.layout.search_item_ugc_user)
        multiTypeDelegate.registerItemType(13, R.layout.column_recycler_right_item_normal)
        setMultiTypeDelegate(multiTypeDelegate)
    }

    /**
     * Replaces the words wholesale without notifying, so a footer already on screen shows them
     * only when it is bound again.
     */
    fun addRelatedSearchWords(searchWords: List<RelatedWordListBean>) {
        relatedSearchWords.clear()
        relatedSearchWords.addAll(searchWords)
    }

    override fun bindData(holder: BaseListVH, position: Int, realPosition: Int) {
        // A bean whose itemType does not match its class passes the type check of no branch and
        // binds nothing, yet is still tracked below.
        when (beans[realPosition].itemType) {
            1003 -> {
                with(beans[realPosition]) {
                    if (this is AllResultTitle) {
                        holder.setText(R.id.tvAllItemTitle, context.getString(title))
                        spannableBuilder.run {
                            clear()
                            val content = context.resources.getString(
                                R.string.search_result_format_all_item_title_total, total
                            )
                            append(content)
                            // 设置颜色
                            setSpan(
                                highlightSpan, 2, content.length - 2,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        // 设置文本
                        holder.setText(R.id.tvAllItemTotal, spannableBuilder)
                    }
                }
            }
            1 -> {
                with(beans[realPosition]) {
                    if (this is AllResultExpreience) {
                        MainSearchHelper.bindExpreienceData(this, holder)
                    }
                }
            }
            2 -> {
                with(beans[realPosition]) {
                    if (this is AllResultGuide) {
                        MainSearchHelper.bindGuideData(this, holder)
                    }
                }
            }
            3 -> {
                with(beans[realPosition]) {
                    if (this is AllResultDrug) {
                        MainSearchHelper.bindDrugInstructionData(this, holder)
                    }
                }
            }
            4 -> {
                with(beans[realPosition]) {
                    if (this is AllResultCourse) {
                        MainSearchHelper.bindCourseData(this, holder)
                    }
                }
            }
            5 -> {
                with(beans[realPosition]) {
                    if (this is AllResultLive) {
                        MainSearchHelper.bindLiveData(this, holder)
                    }
                }
            }
            6 -> {
                with(beans[realPosition]) {
                    if (this is AllResultFormula) {
                        MainSearchHelper.bindFormulaData(this, holder)
                    }
                }
            }
            1001 -> {
                with(beans[realPosition]) {
                    if (this is ResultNoDataFooter) {
                        // beans.size counts every row including this footer, so with six or fewer
                        // rows in total the footer group is hidden.
                        if (beans.size <= 6) {
                            holder.setVisibility(R.id.gpFooter, View.GONE)
                        } else {
                            holder.setVisibility(R.id.gpFooter, View.VISIBLE)
                        }
                        val rwLabels = holder.retrieveView(R.id.labels) as LabelsView
                        // The group is only made visible here; with no words its visibility is
                        // left as the layout or a previous bind set it.
                        if (relatedSearchWords.isNotEmpty()) {
                            holder.setVisibility(R.id.gpRelatedWord, View.VISIBLE)
                            rwLabels.setLabels(relatedSearchWords) { _, _, data ->
                                getRelatedWordText(data)
                            }
                        }
                        // The exposure of the related words is reported once; after the flag turns
                        // true later binds skip it, and the report is sent even when the word list
                        // is empty.
                        if (!isShowRelatedWord) {
                            MainSearchHelper.handleRelatedWordBuriedpoint(activity, relatedSearchWords, -1, false)
                            // 有数据才会显示相关搜索词，改标识
                            isShowRelatedWord = true
                        }
                    }
                }
            }
            1004,
            1005-> {
                with(beans[realPosition]) {
                    if (this is AllResultVideo) {
                        MainSearchHelper.bindVideoData(this, holder)
                    }
                }
            }
            12 -> {
                beans[realPosition].run {
                    if (this is AllResultUser) {
                        MainSearchHelper.bindUserData(this, holder, childListener)
                    }
                }
            }
            13 -> {
                beans[realPosition].run {
                    if (this is AllResultColumn) {
                        MainSearchHelper.bindColumnData(columnListHelper, this, holder)
                    }
                }
            }
        }
        // Runs for every row type, after the branch above; a null result type is passed on as an
        // empty string.
        beans[realPosition].show { id, type, dataType -> trackCallback(id, type ?: "", dataType) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListVH {
        val holder = super.onCreateViewHolder(parent, viewType)
        // The label background and click listener are set once per created footer holder rather
        // than on every bind.
        if (viewType == 1001) {
            val rwLabels = holder.retrieveView(R.id.labels) as LabelsView
            rwLabels.setLabelBackgroundColor(
                ContextCompat.getColor(context, R.color.colorf2)
            )
            rwLabels.setOnLabelClickListener { label, _, position ->
                onRelatedWordClicked(label, position)
            }
        }
        return holder
    }

    /**
     * 获取文本
     */
    private fun getRelatedWordText(data: RelatedWordListBean?): CharSequence {
        // Falls back to an empty label when the bean or its word is null.
        if (data != null) {
            data.word?.let {
                return it
            }
        }
        return ""
    }

    /**
     * 相关搜索词点击事件
     */
    private fun onRelatedWordClicked(rwTv: TextView, position: Int) {
        // The label's displayed text is the query; the reported position is 1-based, so the first
        // label is sent as 1. Outside GlobalSearchActivityNew only the click is reported.
        val rw = rwTv.text.toString()
        MainSearchHelper.handleRelatedWordBuriedpoint(activity, relatedSearchWords, -1, true, position + 1, rw)
        (activity as? GlobalSearchActivityNew)?.onSearch(rw, rw)
    }
}
