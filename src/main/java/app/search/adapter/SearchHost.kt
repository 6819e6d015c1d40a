/*
 * The search screen's history and result pages talk to it only through this interface.
 * Implementers supply the getters, onSearch, changeSearchType and hideInputCursor, and the default
 * methods are built on these: onScrolled calls hideKeyboard, which calls hideInputCursor, and
 * onHotWordSelected simply forwards to onSearch. Overriding hideKeyboard therefore also changes
 * what a scroll does, and getSearchExtras returns the input view unless it is overridden.
 */
package app.search.adapter

import android.view.View
import cn.org.dalrifen.solterex.engine.bean.SearchDomainListBean
import cn.org.dalrifen.solterex.view.customview.NoFormatPasterEditText

/**
 * The search screen, as its history and result pages see it: the current search settings and
 * input, and the actions they ask of it.
 */
interface SearchHost {
    fun getMode(): Int

    fun getSearchSource(): Int

    fun getCurrentSearchType(): Int

    fun getSearchType(): Int

    fun getSearchTypeValue(): Int

    fun getInputView(): NoFormatPasterEditText

    fun getAssociateWord(): String

    fun getInputKeyword(): String

    fun getPageSize(): Int

    fun getFilterId(): Int

    fun getDomains(): List<SearchDomainListBean>

    fun getSearchStartTime(): Long

    fun onSearch(inputKeyword: String, associateWord: String)

    fun changeSearchType(type: Int)

    /** Hides the soft keyboard and the input cursor. */
    fun hideInputCursor()

    fun hideKeyboard() {
        hideInputCursor()
    }

    /** The page was scrolled: the keyboard goes away. */
    fun onScrolled() {
        hideKeyboard()
    }

    /** A hot or history word was picked: it is searched. */
    fun onHotWordSelected(keyword: String, associateWord: String) {
        onSearch(keyword, associateWord)
    }

    /** The view the next search screen opens from (the search box). */
    fun getSearchExtras(): View? = getInputView()
}
