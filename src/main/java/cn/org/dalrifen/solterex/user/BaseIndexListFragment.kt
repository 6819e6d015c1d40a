/*
 * Base fragment for lists with a letter side bar: after each successful load it gives every item a
 * first-letter pinyin key, sorts the list and builds the bar from the keys it found. Items are
 * grouped by their suspension title, which drives both the hovering section header and the divider
 * check. Touching a bar letter scrolls to the first item with that title, and scrolling highlights
 * the title of the top visible item. Pull-to-refresh and load-more are off, and onViewCreated
 * calls onFirstUserVisible only after the bar and listeners are wired.
 */
package cn.org.dalrifen.solterex.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.CommonLayoutListBinding
import cn.org.dalrifen.solterex.databinding.FragmentBaseIndexListBinding
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.kt.IResponseList
import cn.org.dalrifen.solterex.user.bean.PinyinTitle
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.view.customview.SideBarView
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2
import cn.org.dalrifen.solterex.drug.HoverItemDecoration
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration
import com.github.promeg.pinyinhelper.Pinyin
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Collections
import java.util.Locale
import java.util.TreeSet

/*
带索引的列表
 */
abstract class BaseIndexListFragment<T: PinyinTitle,K: IResponseList<T>> : BaseListDataFragment2<T,K>() {
    companion object {

        /**
         * Tells the divider decoration whether this child and the item after it share a suspension
         * title. A view with no adapter position (-1) and the last item, whose next index is out
         * of range, both give false; a null child throws on the !! before any check.
         */
        private fun hasSameTitleAsNext(
            fragment: BaseIndexListFragment<*, *>,
            recyclerView: RecyclerView,
            child: View?
        ): Boolean {
            val index = recyclerView.getChildAdapterPosition(child!!)
            if (index > -1) {
                val dataSize = fragment.dataList.size
                val nextIndex = index + 1
                if (nextIndex in 0 until dataSize) {
                    if ((fragment
                            .dataList[index] as PinyinTitle).suspensionTitle == (fragment
                            .dataList[nextIndex] as PinyinTitle).suspensionTitle
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Title source for the hovering header decoration at adapter position i.
         */
        private fun getSuspensionTitleAt(fragment: BaseIndexListFragment<*, *>, i: Int): String {
            return (fragment.dataList[i] as PinyinTitle).getSuspensionTitle()
        }
    }

    lateinit var indexBinding: FragmentBaseIndexListBinding

    /**
     * Linear scan that returns the first index whose suspension title equals the letter, or -1
     * when none does or the list is empty.
     */
    private fun findPositionByLetter(letter: String): Int {
        for (i in dataList.indices) {
            if ((dataList[i] as PinyinTitle).suspensionTitle == letter) {
                return i
            }
        }
        return -1
    }

    /**
     * Assigns each item a pinyin key, sorts the list and rebuilds the bar. Example: names "张三",
     * "apple" and "123" get keys "Z", "A" and "ZZ"; the bar letters become A, Z and then # because
     * one item fell into the special group. With no items the letters stay empty and the bar is
     * hidden.
     */
    protected fun updateIndexBar() {
        var hasSpecial = false
        val nameSet = TreeSet<String>()
        for (i in dataList.indices) {
            val entity: T = dataList[i]
            val entityName = entity.getPinyinString()
            // Items with no name, a first character that is neither Chinese nor a letter, or an
            // empty pinyin result get the key "ZZ", stay out of nameSet and only set the flag that
            // appends "#".
            if (entityName.isNullOrEmpty()) {
                //没有名字字段，放到#
                entity.pinyin = "ZZ"
                hasSpecial = true
                continue
            }
            val firstChar = entityName.toCharArray()[0]
            if (!Pinyin.isChinese(firstChar) && !StringUtil.isLetter(firstChar.toString())) {
                //不是中文和字母开头。放到#
                entity.pinyin = "ZZ"
                hasSpecial = true
                continue
            }
            // TinyPinyin gives the pinyin of a Chinese character and the character itself
            // otherwise; its first character, uppercased with the root locale so the result does
            // not depend on device language, becomes the key.
            val sb = Pinyin.toPinyin(firstChar)
            if (sb.isEmpty()) {
                entity.pinyin = "ZZ"
                hasSpecial = true
                continue
            }
            //汉字或者字母，取第一个字母，大写
            val strVal: String = sb.substring(0, 1).uppercase(Locale.ROOT)
            entity.pinyin = strVal
            nameSet.add(entity.pinyin)
        }
        // Sorts with T's own ordering, then tells the adapter the whole data set changed.
        Collections.sort(dataList)
        srlbinding.rvList.getAdapter()?.notifyDataSetChanged()
        nameSet.sorted()
        // The TreeSet iterates in ascending order, so letters come out alphabetically, with "#"
        // added after them.
        val letters = ArrayList<String>()
        letters.addAll(nameSet)
        if (hasSpecial) {
            letters.add("#")
        }
        if (letters.isNotEmpty()) {
            indexBinding.sbvBar.setVisibility(View.VISIBLE)
            indexBinding.sbvBar.letters = letters.toTypedArray<String>()
        } else {
            indexBinding.sbvBar.setVisibility(View.GONE)
        }
    }

    /**
     * Adds a hovering section header whose text comes from each position's suspension title, and a
     * 1-unit divider with 15 left padding whose per-child callback is hasSameTitleAsNext.
     */
    override fun addItemDecoration(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(
                HoverItemDecoration.Builder(recyclerView.context) {
                    getSuspensionTitleAt(this@BaseIndexListFragment, it)
                }.builder()
        )
        recyclerView.addItemDecoration(
                MyLinearDividerDecoration.Builder(recyclerView.context)
                        .setColor(R.color.colore8)
                        .setHeightOrWidth(1)
                        .setPaddingLeftOrTop(15)
                        .setListener { recyclerView2, child ->
                            hasSameTitleAsNext(
                                    this@BaseIndexListFragment,
                                    recyclerView2,
                                    child
                            )
                        }.builder()
        )

    }

    protected open fun bindScrollListener(rv: RecyclerView) {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reads the first visible position from the list's layout manager; -1 on an empty
                // list, or a position past a shrunken dataList, is skipped so dataList is never
                // read out of range.
                val position = (srlbinding.rvList.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                if (position !in dataList.indices) return
                indexBinding.sbvBar.setSelectLetter(
                    (dataList[position] as PinyinTitle).suspensionTitle
                )
            }
        })
    }

    override fun onDestroyView() {
        // Removes the scroll listener from bindScrollListener, which refers to this fragment,
        // before the view is torn down.
        srlbinding.rvList.clearOnScrollListeners() //及时解绑
        super.onDestroyView()
    }

    /**
     * Turns off both pull-to-refresh and load-more on the shared refresh layout, so the list has
     * no gesture-driven reloads.
     */
    protected open fun configureRefreshLayout(srlRefresh: SmartRefreshLayout) {
        srlbinding.srlRefresh.setEnableRefresh(false)
        srlbinding.srlRefresh.setEnableLoadMore(false)
    }

    protected open fun bindSideBar(sideBar: SideBarView) {
        sideBar.setOnTouchLetterChangeListener(object : SideBarView.OnTouchLetterChangeListener{
            override fun onTouchLetterChanged(letter: String) {
                // A letter with no matching item gives -1 and is ignored; otherwise the match is
                // scrolled to the top with zero offset.
                val index = findPositionByLetter(letter)
                if (index != -1) {
                    val layoutManager = srlbinding.rvList.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    layoutManager.stackFromEnd = false
                }
            }
        })

    }

    protected fun setIndexLetters(letters: Array<out String>?) {
        // The spread builds a new array, so later edits to the caller's array do not reach the
        // bar; null is passed through as null.
        indexBinding.sbvBar.letters = letters?.let { arrayOf(*it) }
    }

    protected fun setIndexBarVisible(visible: Boolean) {
        indexBinding.sbvBar.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds the shared list layout inside the flRefresh container, so srlbinding points into
        // this view; it must be set before onViewCreated uses it.
        indexBinding = FragmentBaseIndexListBinding.bind(inflater.inflate(R.layout.fragment_base_index_list, container, false))
        srlbinding = CommonLayoutListBinding.bind(indexBinding.flRefresh)
        return indexBinding.getRoot()
    }

    override fun onLoadDataError(msg: String, code: Int, refresh: Boolean) {
        super.onLoadDataError(msg, code, refresh)
        // Hides the bar after a failed load, whatever letters it held.
        indexBinding.sbvBar.setVisibility(View.GONE)
    }

    override fun onLoadDataSuccess(t: Result<K>, refresh: Boolean) {
        super.onLoadDataSuccess(t, refresh)
        // Rebuilds keys, order and bar letters after the base class has handled the result.
        updateIndexBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: super runs first, then the refresh layout, scroll listener and side bar
        // are wired, and only then is onFirstUserVisible called, so the first result finds the bar
        // ready.
        configureRefreshLayout(srlbinding.srlRefresh)
        bindScrollListener(srlbinding.rvList)
        bindSideBar(indexBinding.sbvBar)
        onFirstUserVisible()
    }
}
