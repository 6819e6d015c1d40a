/*
 * A course entry in the all-results search list, with item type 4. Its track type is derived from
 * the course type, and show reports typeId with the plain title at most once per instance.
 */
package cn.org.dalrifen.solterex.search.bean

import com.google.gson.annotations.SerializedName

class AllResultCourse : IAllResultData {

    var routerUrl: String? = null      //路由协议
    var linkUrl: String? = null
    var title: String? = null      //未高亮语码标题
    var hname: String? = null  //例:<h>高</h>血压        ,高亮关键字
    var htitle: String? = null  //例:<h>高</h>血压        ,高亮文案
    var hhospital: String? = null//例:<h>无二</h>        ,高亮关键字

    var imgUrl: String? = null

    var professorName: String?=null //教授名


    var professorHeadUrl :String? =null // 教授头像

    /**
     * Gson fills this field from the JSON key coverUrl, although the Kotlin name differs.
     */
    @SerializedName("coverUrl")
    var coverUrl2 :String? =null
    var professorHospital: String?=null //教授所在医院

    var pv: Int = 0       //浏览次数
    var typeId: Long = 0L   //课程id
    var type: Int = 0      //课程类型
    var subjectId: Long = 0L
    var subjectType: Int = 0

    override var itemType: Int = 4

    private var isExposure = false //本地用来判断，当前条目是否已经显示了。显示过，就不再显示

    override fun getTrackType(): Int {
        // Example: type 10 tracks as 5 and type 13 as 6. Any other value, including the default 0,
        // tracks as 4.
        return when (type) {
            10 -> 5
            13 -> 6
            else -> 4
        }
    }

    override fun show(callback: (Long, String?, Int) -> Unit) {
        if (isExposure) return
        isExposure = true
        callback(typeId, title, getTrackType())
    }

    override var target: String? = null

}
