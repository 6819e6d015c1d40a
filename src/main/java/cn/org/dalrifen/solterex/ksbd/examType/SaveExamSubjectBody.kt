/*
 * Request body for saving the chosen subject; its three fields also update the user session.
 */
package cn.org.dalrifen.solterex.ksbd.examType

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class SaveExamSubjectBody constructor(var name: String, var appEName: String, var appID: Long) :
    RequestBodyMarker
