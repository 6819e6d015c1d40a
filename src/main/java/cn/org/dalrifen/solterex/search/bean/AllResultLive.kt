/*
 * Holds one live-subject entry in a search result list, with item type 5, carrying title, master
 * and hospital details, start time and live status; show reports exposure once per object.
 */
package cn.org.dalrifen.solterex.search.bean

class AllResultLive : IAllResultData {
    override var itemType: Int = 5
    override var target: String? = null

    var subjectId: Long = 0
    var subjectTitle: String? = null
    var hsubjectTitle: String? = null
    var hmasterName: String? = null
    var hjob: String? = null
    var hmasterHospital: String? = null
    var subjectImg: String? = null
    var imgUrl: String? = null
    var linkUrl: String? = null
    var routerUrl: String? = null
    var startTime: Long = 0
    var masterHospital: String? = null
    var masterName: String? = null
    var subjectType: Int = 0
    var masterTitle: String? = null
    var liveStatus: Int = 0
    var masterHeadUrl: String? = null
    var jumpToWebTopicChatDetail: Boolean = false
    var pvNum: Int = 0
    private var isExposure: Boolean = false

    override fun getTrackType(): Int {
        return 5
    }

    override fun show(callback: (Long, String?, Int) -> Unit) {
        if (isExposure) {
            return
        }
        isExposure = true
        // Reports subjectId and subjectTitle with track type 5; a second show call on the same
        // object never reaches this line because the flag is already set.
        callback(subjectId, subjectTitle, getTrackType());
    }

}
