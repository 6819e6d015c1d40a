/*
 * Holds one formula entry in a search result list, with item type 6, and reports its exposure
 * through show.
 */
package cn.org.dalrifen.solterex.search.bean

class AllResultFormula : IAllResultData {
    override var itemType: Int = 6
    override var target: String? = null

    var formulaId: Long = 0
    var htitle: String? = null
    var introduce: String? = null
    var imgUrl: String? = null
    var pvNum: Int = 0
    var hbrief: String? = null
    var name: String? = null
    var linkUrl: String? = null
    var routerUrl: String? = null

    private var isExposure: Boolean = false

    override fun getTrackType(): Int {
        return 7
    }

    override fun show(callback: (Long, String?, Int) -> Unit){
        // The flag makes exposure fire once per object: the first call passes formulaId, name and
        // 7, and later calls return at once.
        if (isExposure){
            return
        }
        isExposure = true
        callback(formulaId, name, getTrackType())
    }

}
