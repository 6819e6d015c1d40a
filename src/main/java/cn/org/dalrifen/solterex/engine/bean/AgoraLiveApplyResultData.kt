/*
 * Immutable pairing of a receiving uid with an application status code.
 */
package cn.org.dalrifen.solterex.engine.bean

data class AgoraLiveApplyResultData(val receiveUid: Int, val applyStatus : Int)
