/*
 * Request body with a module type; the app id and English name default to the current user's
 * stored subject, falling back to 0 and an empty string.
 */
package cn.org.dalrifen.solterex.ksbd.question

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker
import cn.org.dalrifen.solterex.utils.UserSessionHelper

@Keep
class BigDataBody(
    var type: Int?,
    val appID: Long = UserSessionHelper.getUserInfo().ksbdSubjectId ?: 0,
    val appEName: String = UserSessionHelper.getUserInfo().ksbdSubjectEnName ?: ""
) : RequestBodyMarker
