/*
 * List data of guide detail items that also carries a cover URL, topic id, title and further guide
 * fields.
 */
package cn.org.dalrifen.solterex.network.response

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean
import cn.org.dalrifen.solterex.network.base.ListData

class GuideListData : ListData<OpenGuideDetailBean>() {

    var coverUrl: String? = null

    var latestGuideNum = 0

    var topicId: Long = 0

    var title = ""

    var nccnUrl: String? = null
}
