package cn.org.dalrifen.solterex.home.bean.feed

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The advert part of a feed item: its id, the feed slot type and position, and the audience it
 * was delivered to (reported with the ad's exposure and click). Every field is nullable with a
 * null default, so a partial payload still builds an instance.
 */
@Keep
@Parcelize
class AdvertInfoBean(
    var id: Long? = null,
    var num: Int? = null,
    var advertsFeedType: Int? = null,
    var userType: Int? = null,
    var departmentList: ArrayList<String>? = null,
    var firstDepartmentList: ArrayList<String>? = null,
    var userIdentifyList: ArrayList<String>? = null,
    var userGroupId: String? = null,
    var userGroupName: String? = null,
    var isSync: Boolean? = null,
    var tcNo: String? = null
) : Parcelable
