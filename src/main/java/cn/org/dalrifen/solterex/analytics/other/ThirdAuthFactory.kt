/*
 * Chooses an IThirdAuth for the given auth data, or returns null when no variant applies.
 */
package cn.org.dalrifen.solterex.analytics.other

import android.app.Activity
import android.content.Context
import cn.org.dalrifen.solterex.analytics.other.impl.BmsAuth
import cn.org.dalrifen.solterex.analytics.other.impl.LiLaiAuth
import cn.org.dalrifen.solterex.network.body.LiLaiAuthBindBusinessBody
import cn.org.dalrifen.solterex.subject.limit.ThirdCompanyAuthHelper
import cn.org.dalrifen.solterex.subject.limit.bean.ThirdCompanyAuthData
import cn.org.dalrifen.solterex.view.activity.BaseActivity

object ThirdAuthFactory {
    @JvmStatic
    fun getThirdAuth(context: Context?, insertIndex: Int?, dialogIndex: Long,
                     dialogLocation: Long, data: ThirdCompanyAuthData?, setResultCallback: (() -> Unit)? = null): IThirdAuth? {
        // Null is returned when the data is null or insertIndex is null.
        if (data == null) {
            return null
        }
        return insertIndex?.let {
            // A context that is not a BaseActivity also yields null.
            if (context !is BaseActivity) {
                return null
            }
            // A null or empty platform ends with null before any variant is built.
            data.platform?.takeUnless { it.isEmpty() } ?: return null
            // LiLai style is checked first, so it wins if both flags are set. Otherwise the helper
            // builds the variant, and only this branch receives dialogLocation and
            // setResultCallback.
            when {
                data.isLiLaiStyle -> LiLaiAuth(context, data, LiLaiAuthBindBusinessBody.new(it, dialogIndex))
                data.isBmsStyle -> BmsAuth(context, data, LiLaiAuthBindBusinessBody.new(it, dialogIndex))
                else -> ThirdCompanyAuthHelper.newInstanceOrNull(context as Activity, it, dialogIndex, dialogLocation, data, setResultCallback)
            }
        }
    }
}
