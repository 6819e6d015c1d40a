/*
 * Parcelable studio parameter whose isOwnStudio checks typeId against the studioId in
 * DSApplication's user info.
 */
package cn.org.dalrifen.solterex.mine.studio

import android.os.Parcelable
import cn.org.dalrifen.solterex.DSApplication
import kotlinx.parcelize.Parcelize
import article.ArticleAuthorizable

@Parcelize
data class StudioHomeParam(var typeId: Long) : ArticleAuthorizable, Parcelable {
    fun isOwnStudio(): Boolean {
        return typeId == DSApplication.userInfo.studioId
    }
}
