/*
 * Carries an article's comment, identity, watch and share permission flags as a Parcelable and
 * decides whether the current user's department may access it. Department rules are not parceled,
 * so initDepartment must run after construction or unparceling to fill them; until then
 * checkDepartment returns true.
 */
package cn.org.dalrifen.solterex.article.detail.bean

import article.ArticleAuthorizable

import app.recommend.AuthLimitDialog

import cn.org.dalrifen.solterex.utils.UserSessionHelper

import identity.IdentityList

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
class ArticleLimitData(
    val commentFlag: Boolean,
    val identityAuth: Boolean,
    val identityAuthType: String?,
    val watchAuth: Boolean,
    val watchAuthInfo: String?,
    val watchAuthTypeNew: String?,
    val disableShare: Boolean,
    private val departmentAuthStr: String?,
    private val departmentAuthFlag: Int
): Parcelable, ArticleAuthorizable {

    @IgnoredOnParcel var authComment: Boolean = false
    @IgnoredOnParcel private var departmentMap: Map<Int, List<Long>>? = null
    @IgnoredOnParcel var showDepartmentList: List<IdentityList>? = null
        private set

    /**
     * Denies only when a non-empty list exists for the user's type and lacks their deptId: with
     * map {1: [5, 7]}, a type 1 user in dept 6 gets false, while a type 2 user gets true.
     */
    fun checkDepartment(): Boolean {
        val userInfo = UserSessionHelper.getUserInfo()
        departmentMap?.takeIf { it.isNotEmpty() }?.run {
            this[userInfo.type]?.takeIf { it.isNotEmpty() }?.run {
                return contains(userInfo.deptId)
            }
        }
        return true
    }

    fun initDepartment() {
        val (departmentMap, showDepartmentList) = AuthLimitDialog.parseAuthLimitDepartments(
            identityAuth,
            departmentAuthStr,
            departmentAuthFlag
        )
        this.departmentMap = departmentMap
        this.showDepartmentList = showDepartmentList
    }
}
