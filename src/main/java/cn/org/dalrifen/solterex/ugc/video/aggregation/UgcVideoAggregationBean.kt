/*
 * Response of a video aggregation request, holding an end flag, banner adverts and video items.
 */
package cn.org.dalrifen.solterex.ugc.video.aggregation

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoDetailData
import app.device.ApiResponse

@Keep
class UgcVideoAggregationBean : ApiResponse() {
    /**
     * Null until set, so it stays distinct from false.
     */
    var isEnd: Boolean? = null

    var bannerList:ArrayList<AdvertsBean> = ArrayList()

    var list: List<UgcVideoDetailData> = ArrayList()


}
