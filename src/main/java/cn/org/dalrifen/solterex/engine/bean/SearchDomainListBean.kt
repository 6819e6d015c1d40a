/*
 * Models one search domain as an index with a display name and keeps the built-in domain list. The
 * list is built fresh on each call, with names resolved from string resources at that moment.
 * isValidDomainType checks that an id is one of the known indexes.
 */
package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.expansion.getStr as getString

import cn.org.dalrifen.solterex.R

import java.io.Serializable

class SearchDomainListBean(
    var index: Int,
    var name: String?
) : Serializable {
    /**
     * The nine default indexes are exactly those isValidDomainType accepts: 1 to 6 and 11 to 13.
     * For example, 12 passes and 7 to 10 are rejected.
     */
    companion object {

        private const val serialVersionUID = 5120939387657234756L

        /**
         * 默认分类数据
         */
        fun getDefaultList(): ArrayList<SearchDomainListBean> {
            val array = arrayListOf<SearchDomainListBean>()
            // Order here is display order, not index order: 1, 11, 13, 4, 5, 12, 2, 3, 6.
            // Reordering these entries changes what callers show.
            array.addAll(
                listOf(
                    SearchDomainListBean(1, R.string.pc_search_domain_name_health.getString()),
                    SearchDomainListBean(11, R.string.pc_search_domain_name_eye.getString()),
                    SearchDomainListBean(13, R.string.pc_search_domain_name_oral.getString()),
                    SearchDomainListBean(4, R.string.pc_search_domain_name_pharmacy.getString()),
                    SearchDomainListBean(5, R.string.pc_search_domain_name_nursing.getString()),
                    SearchDomainListBean(12, R.string.pc_search_domain_name_food.getString()),
                    SearchDomainListBean(2, R.string.pc_search_domain_name_western.getString()),
                    SearchDomainListBean(3, R.string.pc_search_domain_name_chinese.getString()),
                    SearchDomainListBean(6, R.string.pc_search_domain_name_other.getString())
                )
            )
            return array
        }

        /**
         * 校验分类id是否合法
         *
         * @return [id] 是否合法
         */
        fun isValidDomainType(id: Int): Boolean =
             id in 1..6 || id in 11..13
    }
}
