/*
 * Holds a user-center API response: the user's data, an end-of-list flag and the loaded articles.
 */
package app.ugc.usercenter

import app.device.ApiResponse
import cn.org.dalrifen.solterex.ugc.mine.ArticleBean
import cn.org.dalrifen.solterex.ugc.mine.UserCenterBean

class UserCenterViewModel : ApiResponse() {
    var userCenter: UserCenterBean? = null

    var isEnd: Boolean? = null
    var list: MutableList<ArticleBean> = ArrayList()

}
