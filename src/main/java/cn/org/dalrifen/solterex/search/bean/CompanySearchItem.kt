/*
 * Adapts a DrugInfo record into a search result, adding highlighted names, an English name and an
 * image. Its content type comes from the inherited displayType rather than a constant. Exposure is
 * reported at most once per instance, with drugId and showName.
 */
package cn.org.dalrifen.solterex.search.bean

import cn.org.dalrifen.solterex.R
import app.model.DrugInfo
import res.ResUtils
import app.search.adapter.SearchResultBinder

class CompanySearchItem : DrugInfo(), SearchItem {
    override var itemType: Int = 3
    override var target: String? = null
    var hcompanyName: String? = null
    var hshowName: String? = null
    private var isExposure = false
    var enName: String? = null
    var imgUrl: String? = null

    override val contentType: Int
        get() = displayType

    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        callback(drugId, showName, contentType)
    }

    /**
     * Prefers hshowName over showName through firstNonEmpty. When standardDose is non-empty, it
     * appends the commodity_company string and then the dose. For example, showName "A" with dose
     * "10mg" gives "A", then that string, then "10mg".
     */
    val fullShowName: String?
        get() {
            val showTitle = SearchResultBinder.firstNonEmpty(hshowName, showName)
            return if (!standardDose.isNullOrEmpty())
                showTitle + ResUtils.getString(R.string.commodity_company) + standardDose
            else showTitle
        }

    override fun isAttention(): Boolean {
        return super.isAttention()
    }

    override fun isLoadingAttention(): Boolean {
        return super.isLoadingAttention()
    }

    override fun setAttention(attention: Int) {
        super.setAttention(attention)
    }

    override fun setLoadingAttention(loadingAttention: Boolean) {
        super.setLoadingAttention(loadingAttention)
    }

    override fun getShowFocusNum(): String {
        return super.getShowFocusNum()
    }

}
