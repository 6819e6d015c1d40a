/*
 * Supplies the fields shared by every request, such as device, user, session, channel and
 * analytics ids. Each property is read once, when the object is created.
 */
package cn.org.dalrifen.solterex.network.base

import android.os.Build

import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import cn.org.dalrifen.solterex.third.SensorHelper

open class BaseCommonRequest : DeviceParam() {
    var version = "8.6.6"
    var platform = "Android"
    var guid = BaseRequestHelper.getGUID()
    var sysVersion: String? = Build.VERSION.RELEASE
    /**
     * Seconds since the epoch at the moment the object is built.
     */
    var time = System.currentTimeMillis() / 1000
    var uid = BaseRequestHelper.getUID()
    var session = BaseRequestHelper.getSession()

    /** 神策先验id  */
    var anonymousId = SensorHelper.getAnonymousId()

    /** App应用商店渠道  */
    var appMarketSource = AppInitHelper.channelId

    /** 神策后验id  */
    var sensorId = SensorHelper.getDistinctId()

    /** CPU型号(arm64-v8a armeabi-v7a armeabi)  */
    var androidCpu: String = BaseRequestHelper.getFirstCpu()
}
