/*
 * Parcelable argument holding one preId, also parsed from route JSON by Gson.
 */
package cn.org.dalrifen.solterex.guide

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class DrugZoneGuideListParam(
    private val preId: Long,
) : Parcelable
