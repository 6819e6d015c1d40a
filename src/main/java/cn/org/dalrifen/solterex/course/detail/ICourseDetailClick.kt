/*
 * Declares the actions that course detail views call on their host: sharing, buying, trial
 * viewing, downloading, collecting, commenting, questions, third-party actions and catalog
 * routing, plus a writable auchorClick flag.
 */
package cn.org.dalrifen.solterex.course.detail

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean

interface ICourseDetailClick {
    /**
     * Both then and resultCallback are nullable, and callers may leave out resultCallback.
     */
    fun onFullScreenShareClick(shareInfo: ShareIconBean, shareImgType: Int, then: (() -> Unit)?, resultCallback: ((Int) -> Unit)? = null)
    fun showEvaluateDialog(shareScore: Float)
    fun onTrySeeClick()
    fun onTabClick(tabIndex: Int)
    fun onDownloadClick()
    fun onClickBuy()
    fun onShareClick()
    fun onCollectClick()
    fun onCommentClick()
    fun onClickQuestionDialog()
    fun onThirdClick(bizType: String?)
    fun catalogRoute(sonCatalog: CourseDetailItemCatalog?=null)
    fun track2Catalog()
    var auchorClick: Boolean
}
