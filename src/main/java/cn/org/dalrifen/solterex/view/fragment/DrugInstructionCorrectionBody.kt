/*
 * Request body for a drug instruction correction, filled only from constructor values; @Keep stops
 * code shrinking from removing or renaming its private fields.
 */
package cn.org.dalrifen.solterex.view.fragment

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class DrugInstructionCorrectionBody(
        private val drugId: Long,
        private val drugName: String?,
        private val manufacturer: String?,
        private val preId: Long?,
        private val remark: String,
        private val type: Int,
        private val content: String?): RequestBodyMarker
