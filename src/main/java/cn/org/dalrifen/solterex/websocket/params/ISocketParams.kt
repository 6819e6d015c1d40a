/*
 * Each socket kind supplies these values. Only hasLoginLimit has a default, so an implementation
 * needs to override it only to allow connecting without a signed-in user.
 */
package cn.org.dalrifen.solterex.websocket.params

/**
 * What a WebSocket connection needs from its kind of socket: the address built from the encrypted
 * login value, that value, the heartbeat command, and whether it may only connect for a signed-in
 * user (true unless a socket says otherwise).
 */
interface ISocketParams {
    fun getCompleteUrl(encrypt: String): String

    fun getEncryptRequest(): String

    fun getHeartBeatCmd(): String?

    fun hasLoginLimit(): Boolean = true
}
