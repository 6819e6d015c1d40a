/*
 * Parcelized edit argument holding an overriding typeId, a type code and content.
 */
package cn.org.dalrifen.solterex.view.activity

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class EditLiveInfoParam(override val typeId: Long?, val type: Int?, val content: String?) :
    LiveInfoId()
