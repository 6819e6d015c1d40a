/*
 * The default show hook never invokes the callback; implementers override it.
 */
package cn.org.dalrifen.solterex.search.bean

interface ISearchResultItemReport {

    fun show(callback: (Long, String?, Int) -> Unit) {}
}
