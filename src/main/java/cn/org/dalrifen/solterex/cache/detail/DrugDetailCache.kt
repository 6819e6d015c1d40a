/*
 * Caches drug detail data in the "drug" store, fetched by the item's drug id. No maxCacheTime is
 * given, so the default of -1 is passed to aCache.put.
 */
package cn.org.dalrifen.solterex.cache.detail

import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.DrugDetailBody
import cn.org.dalrifen.solterex.network.body.DrugDetailData
import io.reactivex.Observable

class DrugDetailCache :
    DetailCache<DrugDetailData, IDrugCacheState>("drug") {
    override fun getApi(k: IDrugCacheState): Observable<Result<DrugDetailData>> {
        return ApiManager.getInstance().service.drugDetail(
            DrugDetailBody(k.getDrugId(), 1)
        )
    }
}
