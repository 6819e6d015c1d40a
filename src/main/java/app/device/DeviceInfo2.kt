/*
 * Device and session fields for a request, each filled once when an instance is built, from helper
 * objects and the system. All of them stay writable afterward.
 */
package app.device

import android.os.Build
import cn.org.dalrifen.solterex.engine.init.AppInitHelper
import analytics.AnalyticsHelper
import cn.org.dalrifen.solterex.network.base.DeviceParam

open class DeviceInfo2 : DeviceParam() {

    var version: String = "8.8.4"

    var platform: String = "Android"

    var guid: String? = DeviceIdHelper.getGuid()

    var sysVersion: String? = Build.VERSION.RELEASE

    /**
     * Seconds since the epoch, by integer division: 1700000000999 ms becomes 1700000000.
     */
    var time: Long = System.currentTimeMillis() / 1000

    var uid: Long = DeviceIdHelper.getUid()

    var session: String? = DeviceIdHelper.getSession()

    var anonymousId: String

    var appMarketSource: String

    var sensorId: String

    var androidCpu: String

    /**
     * Runs after the property initializers above and sets the four non-null fields that have no
     * initializer.
     */
    init {
        anonymousId = AnalyticsHelper.getAnonymousId()
        appMarketSource = AppInitHelper.channelId
        sensorId = AnalyticsHelper.getSensorId()
        androidCpu = DeviceIdHelper.getFirstCpu()
    }
}
