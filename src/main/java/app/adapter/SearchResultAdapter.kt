/*
 * Renders a mixed search result list with one layout per SearchItem.itemType, registered in init,
 * and hands most row kinds to SearchResultBinder or MainSearchHelper. Tab rows build their count
 * text in a shared builder with a shared color span. The related-word row shows the words last
 * given to setSearchWords and reports them once per item. Every bind ends with the item's exposure
 * report through trackCallback. Label clicks report the tapped word and forward it to
 * GlobalSearchActivityNew.onSearch when the activity is one.
 */
package app.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.adapter2.BaseListAdapter
import app.adapter2.MultiTypeDelegate
import app.attention.AttentionBinder
import app.content.WordItem
import app.search.adapter.SearchResultBinder
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.network.response.RelatedWordListBean
import cn.org.dalrifen.solterex.search.MainSearchHelper
import cn.org.dalrifen.solterex.search.bean.AllResultGuide
import cn.org.dalrifen.solterex.search.bean.ArticleSearchItem
import cn.org.dalrifen.solterex.search.bean.ColumnSearchItem
import cn.org.dalrifen.solterex.search.bean.CompanySearchItem
import cn.org.dalrifen.solterex.search.bean.FormulaSearchItem
import cn.org.dalrifen.solterex.search.bean.PostSearchItem
import cn.org.dalrifen.solterex.search.bean.SearchItem
import cn.org.dalrifen.solterex.search.bean.SearchRelatedWordItem
import cn.org.dalrifen.solterex.search.bean.SearchTabItem
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem
import cn.org.dalrifen.solterex.search.bean.SubjectSearchItem2
import cn.org.dalrifen.solterex.search.bean.UserSearchItem
import cn.org.dalrifen.solterex.view.activity.GlobalSearchActivityNew
import cn.org.dalrifen.solterex.view.customview.LabelsView

class SearchResultAdapter(
    val activity: FragmentActivity?,
    beans: List<SearchItem>,
    listener: BaseListAdapter.OnItemClickListener,
    private val childListener: BaseListAdapter.OnItemChildClickListener,
    private val columnListHelper: AttentionBinder<SearchItem>,
    private val trackCallback: (Long, String?, Int) -> Unit
) : BaseListAdapter<SearchItem>(beans, 0, listener) {

    /**
     * Resources come from the application context, so tab text and colors resolve even when
     * activity is null.
     */
    private val context: Context = DSApplication.mCtx
    /**
     * One builder and one span serve every tab row. The builder is cleared before each use, and
     * setSpan reattaches the same span object to the new text.
     */
    private val spannableBuilder = SpannableStringBuilder()
    private val highlightSpan = ForegroundColorSpan(context.resources.getColor(2131099832))
    /**
     * Holds a copy of the words given to setSearchWords, not the caller's list.
     */
    private var searchWords = ArrayList<WordItem>()

    init {
        //条目类型对应的布局
        val delegate = SearchItemTypeResolver().apply {
            registerSingle(1003, 2131493312)
            registerSingle(1, 2131493309)
            registerSingle(2, 2131493280)
            registerSingle(3, 2131493318)
            registerSingle(4, 2131493310)
            registerSingle(5, 2131493311)
            registerSingle(6, 2131493277)
            registerSingle(1001, 2131493374)
            registerSingle(1004, 2131493222)
            registerSingle(1005, 2131493227)
            registerSingle(12, 2131493519)
            registerSingle(13, 2131493021)
        }
        setMultiTypeDelegate(delegate)
    }

    override fun convert(holder: BaseListAdapter<SearchItem>.BaseViewHolder, layoutId: Int, position: Int) {
        val item = data[position]
        // Each branch also checks the item's class, so an itemType paired with another class
        // leaves the row unbound. Its exposure is still reported below.
        when (item.itemType) {
            2 -> {  //全部的结果引导去搜索的
                if (item is AllResultGuide) {
                    MainSearchHelper.bindGuideData(item, holder)
                }
            }

            12 -> {
                if (item is UserSearchItem) {
                    SearchResultBinder.bindUserItem(item, holder, childListener)
                }
            }

            3 -> {
                if (item is CompanySearchItem) SearchResultBinder.bindDrugItem(item, holder)
            }

            6 -> {
                if (item is FormulaSearchItem) {
                    SearchResultBinder.bindFormulaItem(item, holder)
                }
            }

            1 -> {
                if (item is ArticleSearchItem) {
                    SearchResultBinder.bindArticleItem(item, holder)
                }
            }

            4 -> {
                if (item is SubjectSearchItem) SearchResultBinder.bindCourseItem(item, holder)
            }

            5 -> {
                if (item is SubjectSearchItem2) SearchResultBinder.bindLiveCourseItem(item, holder)
            }

            13 -> {
                if (item is ColumnSearchItem) {
                    SearchResultBinder.bindBookItem(columnListHelper, item, holder)
                }
            }

            1003 -> {
                if (item is SearchTabItem) {
                    holder.setText(R.id.tab_text, context.getString(item.title))
                    spannableBuilder.clear()
                    val title = context.resources.getString(2131756734, item.total)
                    spannableBuilder.append(title)
                    // The color covers everything except the first two and last two characters:
                    // for a 10-character title, indexes 2 through 7 are colored. The formatted
                    // title must be at least four characters, or the end falls before the start.
                    spannableBuilder.setSpan(
                        highlightSpan,
                        2,
                        title.length - 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.tab_count, spannableBuilder)
                }
            }

            1004, 1005 -> {
                if (item is PostSearchItem) {
                    SearchResultBinder.bindResultItem(item, holder)
                }
            }

            1001 -> {
                if (item is SearchRelatedWordItem) {
                    // data.size counts every row of the list, not just related words: with six
                    // rows in total the divider is hidden, and with seven it shows.
                    if (data.size <= 6) {
                        holder.setVisibility(R.id.divider, View.GONE)
                    } else {
                        holder.setVisibility(R.id.divider, View.VISIBLE)
                    }
                    val labelsView = holder.getView(R.id.labels_view) as LabelsView
                    if (!searchWords.isNullOrEmpty()) {
                        holder.setVisibility(R.id.tv_related_title, View.VISIBLE)
                        labelsView.setLabels(searchWords) { tv, _, data -> labelText(tv, data) }
                    }
                    //相关词只上报一次
                    if (!item.isShowRelatedWord) {
                        MainSearchHelper.handleRelatedWordBuriedpoint(activity, relatedWords(), -1, false)
                        item.isShowRelatedWord = true
                    }
                }
            }
        }
        // Runs for every item on every bind, whatever its type and whether or not a branch bound
        // it.
        item.reportExposure(trackCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter<SearchItem>.BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Only related-word holders get the label background and click listener, set once when the
        // holder is created rather than on each bind.
        if (viewType == 1001) {
            val labelsView = viewHolder.getView(R.id.labels_view) as LabelsView
            labelsView.setLabelBackgroundColor(ContextCompat.getColor(context, 2131099955))
            labelsView.setOnLabelClickListener { label, data, position ->
                onLabelClick(label, data, position)
            }
        }
        return viewHolder
    }

    class SearchItemTypeResolver : MultiTypeDelegate<SearchItem>() {
        override fun getItemType(entity: SearchItem, position: Int): Int {
            return entity.itemType
        }
    }

    /**
     * Replaces the contents without notifying the adapter, so a related-word row already on screen
     * keeps its old labels until it is bound again.
     */
    fun setSearchWords(words: MutableList<WordItem>) {
        searchWords.clear()
        searchWords.addAll(words)
    }

    /**
     * Builds a new RelatedWordListBean list on each call, carrying only the word of each entry.
     */
    private fun relatedWords() = searchWords.mapTo(ArrayList()) { RelatedWordListBean().apply { word = it.word } }

    private fun labelText(tv: TextView?, data: WordItem?): CharSequence {
        return data?.word ?: ""
    }

    private fun onLabelClick(label: TextView, data: Any?, position: Int) {
        // The word is read back from the label's text, and the 0-based position is reported
        // 1-based: the third label is reported as 3.
        val word = label.text.toString()
        MainSearchHelper.handleRelatedWordBuriedpoint(activity, relatedWords(), -1, true, position + 1, word)
        // With any other activity, or none, only the report happens; the word is passed as both
        // arguments of onSearch.
        val searchActivity = activity as? GlobalSearchActivityNew
        searchActivity?.onSearch(word, word) //回调给Activity
    }
}
