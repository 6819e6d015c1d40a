/*
 * Parcelable arguments for the master detail screen. Every field is nullable and defaults to null,
 * so a partial JSON object leaves the missing fields unset.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class MasterDetailParam constructor(
    val studioId: Int? = null,
    val name: String? = null,
    val headUrl: String? = null,
    val hospital: String? = null,
    val title: String? = null,
    val typeId: Int? = null,
    val introduce: String? = null,
    val department: String? = null
) : Parcelable
