/*
 * Keyword search body whose domain is an integer code, unlike ResourceQuery's string domain.
 */
package app.network.body

class KeywordSearchBody(
    val keyword: String,
    val domain: Int
)
