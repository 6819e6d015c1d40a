package app.cache

import cn.org.dalrifen.solterex.network.body.DrugDetailData
import app.device.ApiResponse2
import app.network.ApiClient
import app.network.body.DrugDetailBody
import app.rx.ApiCall

/**
 * No expiry is given, so the default of -1 is used.
 */
class DrugDetailCache : ResponseCache<DrugDetailData, CacheItem>("drug") {
    override fun request(k: CacheItem): ApiCall<ApiResponse2<DrugDetailData>> {
        return ApiClient.getInstance().medicalApi().drugDetail(DrugDetailBody(k.drugId, 1))
    }
}
