/*
 * Exposes the request identity values as static Java methods by passing each call to
 * BaseRequestHelper. Nothing is cached here, so every call reads the current value.
 */
package app.device

import cn.org.dalrifen.solterex.network.base.BaseRequestHelper

/**
 * 设备与会话标识（与 BaseRequestHelper 相同的值）：uid、session、guid、首个 CPU 架构；
 * 设备 id 即本机安装时生成并保存的 guid
 */
object DeviceIdHelper {
    @JvmStatic
    fun getUid(): Long = BaseRequestHelper.getUID()

    @JvmStatic
    fun getGuid(): String? = BaseRequestHelper.getGUID()

    @JvmStatic
    fun getSession(): String? = BaseRequestHelper.getSession()

    @JvmStatic
    fun getFirstCpu(): String = BaseRequestHelper.getFirstCpu()

    @JvmStatic
    fun getUuid(): String = BaseRequestHelper.getUuid()

    /**
     * A missing GUID gives an empty string instead of null, so getDeviceId and deviceId never
     * return null, unlike getGuid.
     */
    @JvmStatic
    fun getDeviceId(): String = BaseRequestHelper.getGUID() ?: ""

    @JvmStatic
    fun deviceId(): String = getDeviceId()
}
