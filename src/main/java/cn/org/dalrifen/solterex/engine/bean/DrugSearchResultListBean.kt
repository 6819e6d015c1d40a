/*
 * A search result entry that exposes its drug id and a settable cache state through
 * IDrugCacheState, next to display name, company, dose and route fields.
 */
package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.cache.detail.IDrugCacheState
import cn.org.dalrifen.solterex.drug.DrugConstant

open class DrugSearchResultListBean : IDrugCacheState {
    private val drugId: Long = 0
    private var cacheState: Int = 0

    override fun getDrugId(): Long = drugId

    override fun getCacheState(): Int = cacheState

    override fun setCacheState(cacheState: Int) {
        this.cacheState = cacheState
    }

    var showName: String = ""
    var companyName: String = ""
    val drugType: Int? = null

    var standardDose: String? = null
    var routerUrl: String? = null

    /**
     * Returns 3 when DrugConstant.INSTANCE.isInstruction accepts drugType, otherwise 11; a null
     * drugType is passed to that check as it stands.
     */
    fun getContentType():Int{
        return if(DrugConstant.INSTANCE.isInstruction(drugType)) 3 else 11
    }
}
