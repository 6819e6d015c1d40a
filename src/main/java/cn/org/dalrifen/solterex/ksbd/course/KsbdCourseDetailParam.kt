/*
 * Parcelable argument for a course-detail screen; isOk checks the fields a request needs, and
 * isClass tests for type 0.
 */
package cn.org.dalrifen.solterex.ksbd.course

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class KsbdCourseDetailParam(
    var name: String?,
    var appEname: String?,
    var appId: Long?,
    var functionPoint: String?,
    var vn: Long?,
    var type: Int,
    var videoId: Long? = null,
    var vnName: String? = null,
    var moduleName: String? = null,
    var appName: String? = null
) : Parcelable {
    fun isClass() = type == 0
    fun isOk(): Boolean {
        // An empty appEname fails just as null does; for example, appId 5, vn 2 and appEname ""
        // return false.
        return !appEname.isNullOrEmpty() && appId != null && vn != null
    }
}
