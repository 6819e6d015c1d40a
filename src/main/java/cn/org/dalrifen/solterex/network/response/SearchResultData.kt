/*
 * Holds search results per domain and flattens them into one list of display rows. getAllList
 * walks the domains in order and puts a title row before each non-empty domain list. It adds the
 * item counts into total, records each title's position in titleList and ends with a footer.
 * getList copies only one domain's items, along with that domain's isEnd and total. Both use the
 * lazily created list field: whichever runs first builds it, and every later call of either one
 * returns that same list unchanged.
 */
package cn.org.dalrifen.solterex.network.response

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.SearchDomainListBean
import cn.org.dalrifen.solterex.search.bean.AllResultColumn
import cn.org.dalrifen.solterex.search.bean.AllResultCourse
import cn.org.dalrifen.solterex.search.bean.AllResultDrug
import cn.org.dalrifen.solterex.search.bean.AllResultExpreience
import cn.org.dalrifen.solterex.search.bean.AllResultFormula
import cn.org.dalrifen.solterex.search.bean.AllResultGuide
import cn.org.dalrifen.solterex.search.bean.AllResultLive
import cn.org.dalrifen.solterex.search.bean.AllResultTitle
import cn.org.dalrifen.solterex.search.bean.AllResultUser
import cn.org.dalrifen.solterex.search.bean.AllResultVideo
import cn.org.dalrifen.solterex.search.bean.IAllResultData
import cn.org.dalrifen.solterex.search.bean.ResultNoDataFooter

class SearchResultData {
    /**
     * 临床指南
     */
    private var guideResponse: SearchResultListData<AllResultGuide>? = null

    /**
     * 说药解药
     */
    private var drugResponse: SearchResultListData<AllResultDrug>? = null

    /**
     * 专家课程
     */
    private var courseResponse: SearchResultListData<AllResultCourse>? = null

    /**
     * 用户
     */
    private var userResponse: SearchResultListData<AllResultUser>? = null

    /**
     * 专栏
     */
    private var topicResponse: SearchResultListData<AllResultColumn>? = null

    /**
     * 网络直播
     */
    private var subjectResponse: SearchResultListData<AllResultLive>? = null

    /**
     * 文章搜索
     */
    private var articleResponse: SearchResultListData<AllResultExpreience>? = null

    /**
     * 视频
     */
    private
    var ugcVideoResponse: SearchResultListData<AllResultVideo>? = null

    /**
     * 药方
     */
    private var formulaResponse: SearchResultListData<AllResultFormula>? = null

    /**
     * Domain keys in the order getAllList visits them; a key that getListData does not know is
     * skipped.
     */
    private var domains: List<String>? = null

    /**
     * Null until mayInitList creates it; after that, getAllList and getList both return this one
     * list.
     */
    private var list: MutableList<IAllResultData>? = null

    /**
     * 搜索结果总数
     */
    var total = 0

    /**
     * 是否是最后一页
     */
    var isEnd = true

    /**
     * 相关词
     */
    var relatedWord: RelatedWordBean? = null
        private set

    /**
     * 精确分词
     */
    var exactSearch: ExactSearchBean? = null
        private set

    /**
     * 各个列表的header位置，顺序跟 {@link #getAllList(List list)} 中的添加顺序有关
     */
    val titleList: MutableList<Int> by lazy { mutableListOf<Int>() }

    /**
     * Maps a domain key to its response field; a null or unknown key gives null, and so does a key
     * whose field is unset.
     */
    private fun getListData(domainsStr: String?): SearchResultListData<out IAllResultData>? {
        return when (domainsStr) {
            "experience" -> articleResponse
            "guide" -> guideResponse
            "drug" -> drugResponse
            "course" -> courseResponse
            "topic" -> topicResponse
            "user" -> userResponse
            "subject" -> subjectResponse
            "drugformula" -> formulaResponse
            "ugcVideo" -> ugcVideoResponse
            else -> null
        }
    }

    /**
     * Picks the title resource and numeric code for the domain. position is the index in
     * recommendList of the first bean whose index equals that code, or 0 if none does. For
     * example, "guide" has code 2, so if the third bean has index 2, position is 2. An unknown
     * domain gives null, so no header is added.
     */
    private fun getTitle(domainsStr: String?, total: Int, recommendList: List<SearchDomainListBean>?): AllResultTitle? {
        // This default is the title used for "experience".
        var title = R.string.practical_experience_articles
        val index = when (domainsStr) {
            "experience" -> 1
            "guide" -> {
                title = R.string.authoritative_clinical_guide
                2
            }
            "drug" -> {
                title = R.string.drug_des
                3
            }
            "course" -> {
                title = R.string.expert_course
                4
            }
            "topic" -> {
                title = R.string.quality_column
                13
            }
            "user" -> {
                title = R.string.user
                12
            }
            "subject" -> {
                title = R.string.expert_live_review
                5
            }
            "drugformula" -> {
                title = R.string.formula_des
                6
            }
            "ugcVideo" -> {
                title = R.string.wonderful_video
                11
            }
            else -> null
        }
        if (index != null) {
            var position = 0
            if (recommendList != null) {
                for ((i, bean) in recommendList.withIndex()) {
                    if (bean.index == index) {
                        position = i
                        break
                    }
                }
            }
            return AllResultTitle(title, position, total)
        }
        return null
    }

    /**
     * Returns true only on the call that creates the list, so callers fill it once and never
     * refill it.
     */
    private fun mayInitList(): Boolean {
        if (list != null) return false
        list = mutableListOf()
        return true
    }

    fun getAllList(recommendList: List<SearchDomainListBean>?): List<IAllResultData> {
        if (mayInitList()) {
            // Reset so that total counts only this pass's items and leaves out header and footer
            // rows.
            total = 0
            list?.also { cache ->
                titleList.clear()
                domains?.forEach {
                    getListData(it)?.also { data ->
                        data.list?.also { list ->
                            if (list.isNotEmpty()) {
                                getTitle(it, data.total, recommendList)?.let { title ->
                                    titleList.add(cache.size)
                                    cache.add(title)
                                }
                                // Counts the items actually listed, while data.total goes into the
                                // title row.
                                total += list.size
                                cache.addAll(list)
                            }
                        }
                    }
                }

                // The footer is added only when some domain had items, so a search with no results
                // returns an empty list.
                if (total > 0) cache.add(ResultNoDataFooter())
            }
        }
        // Not null here, because mayInitList has created the list on this call or an earlier one.
        return list!!
    }

    fun getList(domain: String): List<IAllResultData> {
        if (mayInitList()) {
            getListData(domain)?.also {
                it.list?.let { list -> this.list?.addAll(list) }
                // If the domain has no response, isEnd and total keep their current values.
                isEnd = it.isEnd
                total = it.total
            }
        }
        return list!!
    }
}
