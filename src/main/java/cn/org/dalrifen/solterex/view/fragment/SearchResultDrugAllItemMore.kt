/*
 * Wraps one read-only type string that defaults to "type_prefecture".
 */
package cn.org.dalrifen.solterex.view.fragment

@Suppress("unused")
class SearchResultDrugAllItemMore(val type: String = "type_prefecture")
