/*
 * Carries a user profile, a mutable article list and a nullable isEnd flag on BaseResult.
 */
package cn.org.dalrifen.solterex.ugc.mine

import cn.org.dalrifen.solterex.network.base.BaseResult

class UgcUserBean : BaseResult() {
    var userInfoBean: UserCenterBean? = null
    var list: MutableList<ArticleBean> = mutableListOf()
    var isEnd: Boolean? = null
}
