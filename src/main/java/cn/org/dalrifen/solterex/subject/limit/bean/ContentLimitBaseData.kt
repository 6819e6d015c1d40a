/*
 * Holds a content item's access limits (identity, reading and department rules) and checks the
 * current user's department against them. refreshDepartmentMap has AuthLimitDialog parse the raw
 * department string and flag into a lookup map and a display list. It must be called after those
 * fields are set, or checkDepartmentAuth sees a null map and passes everyone. The parcel methods
 * carry only the raw fields, so the derived map and list need refreshing after reading.
 */
package cn.org.dalrifen.solterex.subject.limit.bean

import android.os.Parcel

import app.recommend.AuthLimitDialog

import cn.org.dalrifen.solterex.utils.UserSessionHelper

import identity.IdentityList

import java.io.Serializable

open class ContentLimitBaseData : Serializable {
    var identityAuth = 0//身份认证
    var watchAuth = 0//内容阅读认证
    var watchAuthTypeNew: String? = null//限制内容阅读的类型

    var watchAuthInfo: String? = null//内容阅读认证提示
    var identityAuthType: String? = null//哪些身份可以见的

    /**
     * Keyed by user type, with the allowed department ids as values; this is how
     * checkDepartmentAuth reads it.
     */
    var departmentMap: Map<Int, List<Long>>? = null
        private set
    var departmentAuthStr: String? = null
    var departmentAuthFlag: Int = 0

    var showDepartmentList: List<IdentityList>? = null
        private set

    fun refreshDepartmentMap() {
        // Pair.first becomes the lookup map and Pair.second the list for display; identity
        // checking counts as on only when identityAuth is exactly 1.
        AuthLimitDialog.parseAuthLimitDepartments(identityAuth == 1, departmentAuthStr, departmentAuthFlag).also {
            departmentMap = it.first
            showDepartmentList = it.second
        }
    }

    /**
     * 检测部门权限 true表示通过
     */
    fun checkDepartmentAuth(): Boolean {
        val userInfo = UserSessionHelper.getUserInfo()
        // No map, or an empty one, means no department restriction applies.
        if (departmentMap.isNullOrEmpty()) return true
        // Example with map {2: [10, 11]}: a type-2 user in dept 11 passes and one in dept 12
        // fails. A type-3 user passes because the type has no entry, and a type with an empty list
        // also passes.
        departmentMap?.get(userInfo.type)?.also {
            if (it.isEmpty()) return true
            //从中查找
            return it.contains(userInfo.deptId)
        } ?: return true
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    fun readFromParcel(`in`: Parcel) {
        identityAuth = `in`.readInt()
        watchAuth = `in`.readInt()
        watchAuthTypeNew = `in`.readString()
        watchAuthInfo = `in`.readString()
        identityAuthType = `in`.readString()
        departmentAuthStr = `in`.readString()
        departmentAuthFlag = `in`.readInt()
    }

    fun writeToParcel(out: Parcel) {
        out.writeInt(identityAuth)
        out.writeInt(watchAuth)
        out.writeString(watchAuthTypeNew)
        out.writeString(watchAuthInfo)
        out.writeString(identityAuthType)
        out.writeString(departmentAuthStr)
        out.writeInt(departmentAuthFlag)
    }

    companion object {
        /**
         * Java serialization compares this value, so changing it makes earlier serialized
         * instances unreadable.
         */
        private const val serialVersionUID = -103L
    }
}
