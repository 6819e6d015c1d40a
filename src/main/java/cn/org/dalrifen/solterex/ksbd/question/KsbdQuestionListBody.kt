/*
 * Request body for a question list, keyed by app, module, test type and vn, with every field
 * private.
 */
package cn.org.dalrifen.solterex.ksbd.question

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class KsbdQuestionListBody(
    private val appID: Long,
    private val appEName: String,
    private val module: String?,
    private val testType: Int,
    private val vn: String?
) : RequestBodyMarker
