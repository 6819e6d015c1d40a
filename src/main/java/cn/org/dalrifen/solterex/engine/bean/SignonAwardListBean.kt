/*
 * Models one sign-on reward entry. Its private status code drives isSigned and isOmission, and
 * markSignedWithDouble moves that code to signed and may set the double flag.
 */
package cn.org.dalrifen.solterex.engine.bean

import android.os.Parcelable
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class SignonAwardListBean(
    var awardType: Int,
    var points: Int,
    var direction: String? = null,
    private var signonStatus: Int? = null,
    var doubleFlag: Int? = null,
    val membershipDayFlag: Boolean? = null,
) : Parcelable {
    fun isDoubled(): Boolean {
        return doubleFlag != null && doubleFlag == 1
    }

    /**
     * This field is left out of the parcel, so it is false again after unparcelling and
     * hasRewardDescription then returns false.
     */
    @IgnoredOnParcel
    var showRewarDes: Boolean = false

    fun isOmission(): Boolean {
        return signonStatus != null && signonStatus == SIGN_STATE_OMISSION
    }

    fun hasRewardDescription(): Boolean {
        return showRewarDes && !direction.isNullOrEmpty()
    }

    fun isSigned(): Boolean {
        return signonStatus != null && signonStatus == SIGN_STATE_SIGNED
    }

    fun markSignedWithDouble() {
        signonStatus = SIGN_STATE_SIGNED
        // Doubling needs membershipDayFlag to be exactly true, so null counts as no. It also needs
        // UserSessionHelper to report the session as authenticated or auth-expired. Otherwise
        // doubleFlag keeps its current value.
        if (membershipDayFlag == true
            && (UserSessionHelper.isAuthExpired() || UserSessionHelper.isAuthenticated())
        ) {
            doubleFlag = 1
        }
    }

    companion object {
        const val REWARD_TYPE_YIMI = 1

        private const val SIGN_STATE_UNSIGN = 0
        private const val SIGN_STATE_SIGNED = 1
        private const val SIGN_STATE_OMISSION = 2
    }
}
