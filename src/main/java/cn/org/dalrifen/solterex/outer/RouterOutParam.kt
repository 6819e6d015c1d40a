/*
 * A Parcelable route target; isShowDownloadDialog holds only when downloadUrl passes
 * AppTextUtils.isHttpUrl and des is non-empty.
 */
package cn.org.dalrifen.solterex.outer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.utils.AppTextUtils
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class RouterOutParam(val routerUrl: String?, val downloadUrl: String?, val des: String?) : Parcelable {
    val isShowDownloadDialog: Boolean
        get() = AppTextUtils.isHttpUrl(downloadUrl) && !des.isNullOrEmpty()
}
