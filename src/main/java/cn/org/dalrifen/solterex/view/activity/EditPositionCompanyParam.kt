/*
 * Parcelable edit argument: an editType matching a companion constant for company or position,
 * plus the current text.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class EditPositionCompanyParam(
    var editType: Int? = null,
    var content: String? = ""
) : Parcelable {
    companion object {
        const val EDIT_TYPE_COMPANY = 1

        const val EDIT_TYPE_POSITION = 2
    }
}
