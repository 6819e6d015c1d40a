/*
 * Cacheable drug record carrying a cache state, routing, dose and naming fields.
 */
package app.model

import app.cache.CacheItem
import app.util.CourseLockChecker

open class DrugInfo : CacheItem {
    override var cacheState: Int = 0
    override val drugId :Long = 0L
    var drugType:Int? = null
        private set
    var routerUrl: String? = null
    var standardDose: String? = null
    var showName = ""
    var companyName = ""
    /**
     * This is recomputed on each read: it is 3 when CourseLockChecker.check(drugType) is true,
     * otherwise 11.
     */
    val displayType : Int
        get() = if(CourseLockChecker.check(drugType)) 3 else 11
}
