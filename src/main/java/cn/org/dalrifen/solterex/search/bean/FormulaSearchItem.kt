/*
 * Search result entry whose itemType starts at 6 and whose contentType is always 7. Its only
 * behaviour reports exposure at most once per instance, passing formulaId, name and contentType to
 * the caller's callback.
 */
package cn.org.dalrifen.solterex.search.bean

class FormulaSearchItem : SearchItem {
    override var itemType: Int = 6
    override val contentType: Int
        get() = 7

    var name: String? = null
    var introduce: String? = null  //    类型简介
    override var target: String? = null  //    app打开的webview地址
    var pvNum: Int = 0  //    查看的总次数
    var imgUrl: String? = null  //    类型二级的图片url
    var formulaId: Long = 0  //    方剂ID
    var linkUrl: String? = null  //    点击后跳转的url
    var routerUrl: String? = null  //    自动路由跳转的scheme
    var htitle: String? = null  //    搜索标题（高亮）
    var hbrief: String? = null  //    搜索正文 (高亮)

    private var isExposure: Boolean = false

    override fun reportExposure(callback: (contentId: Long, contentTitle: String?, contentType: Int) -> Unit) {
        if (isExposure) {
            return
        }
        // The flag is set before the callback runs, so a callback that throws still leaves the
        // item marked as reported.
        isExposure = true
        callback(formulaId, name, contentType)
    }
}
