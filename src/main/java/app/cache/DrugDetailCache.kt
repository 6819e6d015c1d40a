/*
 * Caches drug detail data in the "drug" store with the default expiry of -1, and fetches it by the
 * CacheItem's drugId through getDrugInfo.
 */
package app.cache

import cn.org.dalrifen.solterex.network.body.DrugDetailData
import app.device.ApiResponse2
import api.ApiClient
import app.network.body.DrugDetailBody
import io.reactivex.Observable

class DrugDetailCache : ResponseCache<DrugDetailData, CacheItem>("drug") {
    override fun request(k: CacheItem): Observable<ApiResponse2<DrugDetailData>> {
        return ApiClient.getInstance().getApiService().getDrugInfo(DrugDetailBody(k.drugId, 1))
    }
}
