/*
 * Adds one flag to DeviceInfo2: isDebug, fixed at construction from the build's DEBUG constant.
 */
package app.device

import cn.org.dalrifen.solterex.BuildConfig

/**
 * The device and session values sent as request headers, read when the instance is made; isDebug
 * tells a debug build.
 */
open class DeviceInfo : DeviceInfo2() {
    val isDebug: Boolean = BuildConfig.DEBUG
}
