/*
 * Holds a guide topic's id, title, cover URL, link and latest guide number.
 */
package app.content

import app.device.BaseBean
import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean

class GuideDetail : BaseBean<OpenGuideDetailBean>() {

    var topicId: Long = 0
    var nccnUrl: String? = null
    var latestGuideNum: Int = 0
    var title: String = ""
    var coverUrl: String? = null


}
