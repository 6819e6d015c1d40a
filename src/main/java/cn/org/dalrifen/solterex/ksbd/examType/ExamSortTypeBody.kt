/*
 * Request body for loading exam categories; both filters default to the string "0".
 */
package cn.org.dalrifen.solterex.ksbd.examType

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class ExamSortTypeBody constructor(
    var isHot: String = "0",
    var isNewMed: String = "0"
) : RequestBodyMarker
