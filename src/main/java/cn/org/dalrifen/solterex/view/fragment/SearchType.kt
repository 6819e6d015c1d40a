/*
 * Holds one search type string, which defaults to "type_prefecture".
 */
package cn.org.dalrifen.solterex.view.fragment

class SearchType (val type: String = "type_prefecture")
