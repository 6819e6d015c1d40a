package cn.org.dalrifen.solterex.engine.bean

import app.color.getString

import cn.org.dalrifen.solterex.R

import java.io.Serializable

class SearchDomainListBean(
    var index: Int,
    var name: String?
) : Serializable {
    companion object {

        /**
         * A fixed serialVersionUID keeps instances serialized before a field change readable
         * afterwards.
         */
        private const val serialVersionUID = 5120939387657234756L

        /**
         * 默认分类数据
         */
        fun getDefaultList(): ArrayList<SearchDomainListBean> {
            // The list order is the display order, not the index order. The nine indexes are
            // exactly the set isValidDomainType accepts.
            val array = arrayListOf<SearchDomainListBean>()
            array.addAll(
                listOf(
                    SearchDomainListBean(1, getString(R.string.pc_search_domain_name_health)),
                    SearchDomainListBean(11, getString(R.string.pc_search_domain_name_eye)),
                    SearchDomainListBean(13, getString(R.string.pc_search_domain_name_oral)),
                    SearchDomainListBean(4, getString(R.string.pc_search_domain_name_pharmacy)),
                    SearchDomainListBean(5, getString(R.string.pc_search_domain_name_nursing)),
                    SearchDomainListBean(12, getString(R.string.pc_search_domain_name_food)),
                    SearchDomainListBean(2, getString(R.string.pc_search_domain_name_western)),
                    SearchDomainListBean(3, getString(R.string.pc_search_domain_name_chinese)),
                    SearchDomainListBean(6, getString(R.string.pc_search_domain_name_other))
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
