/*
 * Describes a subject search result and maps its numeric type to the content type it reports.
 * Exposure is reported at most once per instance, with typeId and title. The attention and
 * follower-count members only delegate to the SearchItem defaults.
 */
package cn.org.dalrifen.solterex.search.bean

import com.google.gson.annotations.SerializedName

class SubjectSearchItem : SearchItem {
    override var itemType: Int = 4
    override var target: String? = null
    var subjectId: Long = 0
    var title: String? = null
    /**
     * Gson reads this property from the JSON key coverUrl, because the property name differs.
     */
    @SerializedName("coverUrl")
    var coverUrl2: String? = null
    var pv = 0
    var type = 0
    var professorName: String? = null
    var professorHospital: String? = null
    var hhospital: String? = null
    var professorHeadUrl: String? = null
    var imgUrl: String? = null
    var hname: String? = null
    var htitle: String? = null
    private var isExposure = false
    var linkUrl: String? = null
    var routerUrl: String? = null
    var subjectType = 0
    var typeId: Long = 0

    // maps the subject type to the reported content type
    override val contentType: Int
        get() {
            // Type 10 reports 5 and type 13 reports 6. Any other value, including the default 0,
            // reports 4.
            return if (type == 10) {
                5
            } else if (type == 13) {
                6
            } else {
                4
            }
        }

    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        // The content id reported here is typeId, not subjectId.
        callback(typeId, title, contentType)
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
