/*
 * Request body carrying a vn and an app ID; vn defaults to null.
 */
package cn.org.dalrifen.solterex.ksbd.question

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class CourseQuestionBody(var vn: Long? = null, var appID: Long?) : RequestBodyMarker
