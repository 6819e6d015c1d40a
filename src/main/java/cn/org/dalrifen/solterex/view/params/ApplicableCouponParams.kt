package cn.org.dalrifen.solterex.view.params

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/***
 * des:优惠券列表
 */
@Keep
@Parcelize
class ApplicableCouponParams(val couponId:Long,
                             var userCouponId:Long): Parcelable
