/*
 * Carries the identity/department selection page's input, either parcelled through an intent or
 * deserialized by Gson, plus named Int codes for its page type and source.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 身份和科室 入参
 */
@Keep
@Parcelize
class SelectDepartmentIdentityParam(
    val pageType: Int? = null, //页面类型,可以选择科室和选择身份 1科室,2身份
    val fromType: Int? = null, //来源: 1个人信息,2首页,3内容限制页,4注册页,5登陆页完善信息,6完善信息
    val authModel: AuthModel? = null,
    val isRoot: Boolean? = null
) : Parcelable {
    /**
     * These are plain Int codes, and the constructor does not check them, so a value such as
     * pageType 3 is accepted as is.
     */
    companion object {
        const val PAGE_TYPE_DEPARTMENT = 1
        const val PAGE_TYPE_IDENTITY = 2

        const val FROM_TYPE_PERSONAL_INFO = 1//模块_个人信息
        const val FROM_TYPE_HOME = 2//首页
        const val FROM_TYPE_CONTENT_LIMIT = 3//模块_内容限制页
        const val FROM_TYPE_REGISTER = 4//模块_注册
        const val FROM_TYPE_LOGIN = 5//模块_登陆页完善信息
        const val FROM_TYPE_COMPLETE_INFO = 6//模块_完善信息

    }
}
