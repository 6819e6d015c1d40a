/*
 * Parameters for the hospital/school search page, parcelled through intents or read by Gson, with
 * isNeedSave defaulting to true when omitted.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SearchHospitalSchoolParam(var isNeedSave: Boolean? = true,var searchType: Int? = null,var fromPageType: Int? = null):Parcelable
