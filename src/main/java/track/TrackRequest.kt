package track

import cn.org.dalrifen.solterex.network.base.BaseRequest

/**
 * A request body [B] sent together with tracking data [T] (for example the price shown when a
 * comment was written).
 */
class TrackRequest<B, T>(@JvmField val track: T) : BaseRequest<B>()
