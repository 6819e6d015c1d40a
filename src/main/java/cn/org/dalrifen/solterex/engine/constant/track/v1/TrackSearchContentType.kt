/*
 * Integer codes for the search category a tracked search used, where 1 covers all categories and 2
 * through 8 each name one content kind.
 */
package cn.org.dalrifen.solterex.engine.constant.track.v1

class TrackSearchContentType {
    companion object {
        const val SOURCE_ALL = 1// 全部
        const val SOURCE_ARTICLE = 2// 文章
        const val SOURCE_COURSE = 3// 课程
        const val SOURCE_STUDIO = 4// 工作室
        const val SOURCE_MEDICAL = 5// 学术会议
        const val SOURCE_MEDICAL_FORMULA = 6// 用药百科
        const val SOURCE_DRUG_DESCRIPTION = 7// 药品说明书
        const val SOURCE_DOCUMENT_GUIDE = 8// 指南
    }
}
