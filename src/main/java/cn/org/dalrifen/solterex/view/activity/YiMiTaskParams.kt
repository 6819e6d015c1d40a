/*
 * Parcelable carrier for the from value that starts YiMiTaskActivity.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class YiMiTaskParams(
    val from4: Int
) : Parcelable
