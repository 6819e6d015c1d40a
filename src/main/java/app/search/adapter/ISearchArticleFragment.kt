package app.search.adapter

/**
 * The article search page (cn.org.dalrifen.solterex.search.ISearchArticleFragment).
 */
typealias ISearchArticleFragment = cn.org.dalrifen.solterex.search.ISearchArticleFragment
