/*
 * Request body pairing a keyword string with an Int domain value.
 */
package cn.org.dalrifen.solterex.network.body

class WordAssociationBody(val keyword: String, val domain: Int)
