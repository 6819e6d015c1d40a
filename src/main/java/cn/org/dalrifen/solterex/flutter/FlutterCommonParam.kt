/*
 * Parcelable holder for the shared values passed to Flutter pages. Each default argument is read
 * from its helper when an instance is constructed, so a new instance reflects the current user,
 * session, environment, tracking ids and app channel.
 */
package cn.org.dalrifen.solterex.flutter

import android.os.Parcelable
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.third.SensorHelper
import cn.org.dalrifen.solterex.utils.TestHelper
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class FlutterCommonParam(
    val uid: Long = BaseRequestHelper.getUID(),
    val guid: String = BaseRequestHelper.getGUID(),
    val session: String = BaseRequestHelper.getSession(),
    val apiEvn: Int = TestHelper.getTestType(),
    val anonymousId:String =  SensorHelper.getAnonymousId(),
    val appMarketSource:String=AppInitHelper.channelId,
    val sensorId:String = SensorHelper.getDistinctId()
) : Parcelable
