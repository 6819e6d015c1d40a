package app.search.adapter

import android.content.Context
import cn.org.dalrifen.solterex.search.MainSearchHelper

/**
 * Search result helpers of the app layer; the domain and type tables are MainSearchHelper's.
 */
object SearchResultBinder {

    /** A search domain name ("course", "drug", ...) to its search type, -1 when unknown. */
    @JvmStatic
    fun domainTypeToCode(domain: String?): Int = MainSearchHelper.domain2Type(domain)

    /** A search type to its domain name, "all" when unknown. */
    @JvmStatic
    fun codeToDomainType(type: Int?): String = MainSearchHelper.type2Domain(type)

    /** The tab label of a search type given as a numeric string. */
    @JvmStatic
    fun getDomainTypeLabel(context: Context?, domainType: String): String =
        MainSearchHelper.getLabelByDomain(context, domainType)

    /** The hint text and the search icon of a search type. */
    @JvmStatic
    fun getDomainResIds(type: Int): Pair<Int, Int> = MainSearchHelper.getSearchHintAndDrawableStart(type)

    /** Only the drug search (source 3) shows its own back button. */
    @JvmStatic
    fun isDrugType(searchSource: Int): Boolean = MainSearchHelper.isShowBack(searchSource)

    /** The highlighted text, or the plain one when there is none. */
    @JvmStatic
    fun firstNonEmpty(keyText: String?, defaultText: String?): String? =
        MainSearchHelper.getShowText(keyText, defaultText)

    /** Opens the router url; defaultJump runs only when the url is not a route. */
    @JvmStatic
    fun openSearchTarget(routerUrl: String?, defaultJump: () -> Unit) =
        MainSearchHelper.firstRouter(routerUrl, defaultJump)
}
