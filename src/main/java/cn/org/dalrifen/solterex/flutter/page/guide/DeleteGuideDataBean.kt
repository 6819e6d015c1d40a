/*
 * Pairs a Boolean flag, false by default, with a nullable list of Long type ids.
 */
package cn.org.dalrifen.solterex.flutter.page.guide

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class DeleteGuideDataBean (
    var isClickSelectBtn: Boolean = false,
    var typeIds: ArrayList<Long>?,
)
