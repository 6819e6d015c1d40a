/*
 * Flattens per-domain paged search responses into one list of SearchItem for display.
 * buildResultList walks domains in order, looks each up with getResponseByDomain, and for each
 * non-empty response appends a SearchTabItem header (its list position recorded in titleList) and
 * then the items. It ends with a SearchRelatedWordItem when anything was added. loadDomainPage
 * instead appends a single domain's items and copies that response's isEnd and total. Both build
 * only while list is still null; any later call returns the existing list unchanged.
 */
package app.content

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SearchDomainListBean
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

class SearchResults {
    /**
     * Indexes in the result list where section headers sit, so callers can tell header rows from
     * items; cleared at each build.
     */
    val titleList: MutableList<Int> by lazy { ArrayList<Int>() }

    /**
     * 没有内容
     */
    var isEnd: Boolean = true

    /**
     * searchResults
     */
    private var list: MutableList<SearchItem>? = null

    /**
     * Order of these keys decides the order of sections in buildResultList.
     */
    private var domains: List<String>? = null

    private var subjectResponse: PagedResult<SubjectSearchItem2>? = null
    private var courseResponse: PagedResult<SubjectSearchItem>? = null
    private var topicResponse: PagedResult<ColumnSearchItem>? = null
    private var drugResponse: PagedResult<CompanySearchItem>? = null

    private var formulaResponse: PagedResult<FormulaSearchItem>? = null

    //搜索热门文章
    private var articleResponse: PagedResult<ArticleSearchItem>? = null

    //搜索指南
    private var guideResponse: PagedResult<AllResultGuide>? = null

    private var userResponse: PagedResult<UserSearchItem>? = null

    private var ugcVideoResponse: PagedResult<PostSearchItem>? = null

    //相关搜索
    var relatedWord: WordList? = null
        private set

    //总条数
    var total: Int = 0

    var exactSearch: ConfigPayload? = null
        private set

    /**
     * Example: domains ["guide","user"] with 3 and 2 items gives [header, 3 guides, header, 2
     * users, related row], titleList [0, 4], total 5. detailBeans only feeds the tab position of
     * each header.
     */
    fun buildResultList(detailBeans: List<SearchDomainListBean>?): List<SearchItem> {
        // ensureList is true only when the list was just created, so this block runs once and
        // later calls return the first result.
        if (ensureList()) {
            val list = this.list!!
            var count = 0
            titleList.clear()
            domains?.forEach { domain ->
                val response = getResponseByDomain(domain)
                response?.list?.let { list2 ->
                    if (list2.isNotEmpty()) {
                        // The header shows the response's own total, which can exceed the items on
                        // this page.
                        val header = buildHeader(domain, response.total, detailBeans)
                        // Both when blocks cover the same nine keys, so a header exists whenever a
                        // response was found.
                        if (header != null) {
                            titleList.add(list.size)
                            list.add(header)
                        }
                        // count skips headers and the trailing related row, so total is items
                        // only.
                        count += list2.size
                        list.addAll(list2)
                    }
                }
            }
            total = count
            // An empty result gets no related-word row and stays an empty list.
            if (count > 0)
                list.add(SearchRelatedWordItem())
        }

        return list!!
    }

    /**
     * Unknown keys yield null, and buildResultList then skips that domain.
     */
    fun getResponseByDomain(domain: String): PagedResult<out SearchItem>? {

        return when (domain) {
            "subject" -> {
                subjectResponse
            }
            "course" -> {
                courseResponse
            }
            "experience" -> {
                articleResponse
            }
            "drug" -> {
                drugResponse
            }
            "user" -> {
                userResponse
            }
            "guide" -> {
                guideResponse
            }
            "topic" -> {
                topicResponse
            }
            "drugformula" -> {
                formulaResponse
            }
            "ugcVideo" -> {
                ugcVideoResponse
            }
            else -> {
                null
            }
        }
    }

    /**
     * Acts as a build-once guard: true only on the call that creates the list.
     */
    private fun ensureList(): Boolean {
        if (list != null)
            return false
        list = ArrayList()
        return true
    }

    /**
     * Maps a domain to a tab index and a title string; "experience" keeps the default
     * no_search_title. Example: beans with indexes [1, 2, 5] and domain "subject" (index 5) give
     * pos 2.
     */
    private fun buildHeader(
        domain: String,
        total: Int,
        beans: List<SearchDomainListBean>?
    ): SearchTabItem? {
        var index: Int? = null
        var title: Int = R.string.no_search_title
        when (domain) {
            "subject" -> {
                index = 5
                title = R.string.you_may_find_subject
            }
            "course" -> {
                index = 4
                title = R.string.you_may_care_about
            }
            "experience" -> {
                index = 1
            }
            "drug" -> {
                index = 3
                title = R.string.top_new_drugs
            }
            "user" -> {
                index = 12
                title = R.string.top_recommend_doctors
            }
            "guide" -> {
                index = 2
                title = R.string.search_quick_guide
            }
            "topic" -> {
                index = 13
                title = R.string.topic
            }
            "drugformula" -> {
                index = 6
                title = R.string.special_formula
            }
            "ugcVideo" -> {
                index = 11
                title = R.string.people_also_see
            }
        }

        // index stays null only for unrecognised domains, which get no header.
        if (index != null) {
            // position of the matching domain tab, 0 when none matches
            val pos = beans?.indexOfFirst {
                it.index == index
            }?.takeIf { it >= 0 } ?: 0
            return SearchTabItem(title, pos, total)
        } else {
            return null
        }

    }


    /**
     * 加载更多
     */
    fun loadDomainPage(domain: String): List<SearchItem> {
        // Fills a fresh list with just this domain's items; if the list already exists, nothing is
        // added and isEnd and total are left as they were.
        if (ensureList()) {
            val response = getResponseByDomain(domain)
            response?.let {
                it.list?.let { list ->
                    this.list?.addAll(list)
                }
                // Replaces isEnd and total with this domain's values, overriding the sum set by
                // buildResultList.
                this.isEnd = it.isEnd
                this.total = it.total
            }
        }

        return list!!
    }

}
