/*
 * Response holding subject details, a video list that defaults to empty, and a nullable end flag.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

import androidx.annotation.Keep
import app.device.ApiResponse

@Keep
class UgcVideoSubjectDetailBean: ApiResponse() {
    var detailBean: UgcVideoSubjectDetailData ?= null
    var list: List<UgcVideoDetailData> = ArrayList()
    var isEnd: Boolean ?= null
}
