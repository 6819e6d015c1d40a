/*
 * Carries the share dialog's icon lists and title as a Parcelable, with every field optional and
 * null by default.
 */
package cn.org.dalrifen.solterex.component.share

import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ShareBottomDialogParams(
    var shareList: ArrayList<ShareIconBean>? = null,
    var customShareList: ArrayList<ShareIconBean>? = null,
    var shareTitle: String? = null
) : Parcelable {

}
