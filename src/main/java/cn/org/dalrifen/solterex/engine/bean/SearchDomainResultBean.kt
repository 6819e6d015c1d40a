/*
 * Serializable holder for a nullable list of search domains, with isShowAll defaulting to true.
 */
package cn.org.dalrifen.solterex.engine.bean

import java.io.Serializable

class SearchDomainResultBean : Serializable {
    var list: List<SearchDomainListBean?>? = null
    var isShowAll = true

    companion object {
        private const val serialVersionUID = 5078588100441745922L
    }
}
