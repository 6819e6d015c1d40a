package app.device

import cn.org.dalrifen.solterex.network.base.BaseRequest

/**
 * A request envelope: the common device and session fields plus the payload in body (as
 * BaseRequest).
 */
open class DeviceHolder<T> : BaseRequest<T>()
