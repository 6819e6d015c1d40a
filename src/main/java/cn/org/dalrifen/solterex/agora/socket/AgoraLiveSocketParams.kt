/*
 * Supplies websocket connection settings for a live session. getEncryptRequest turns the user,
 * login and live identifiers and the camera and mike flags into JSON, encrypts it with
 * AES.encryptNew and URL-encodes the result. getCompleteUrl then appends that value as the encrypt
 * query parameter. It also returns a fixed heartbeat command and reports no login limit.
 */
package cn.org.dalrifen.solterex.agora.socket

import cn.org.dalrifen.solterex.agora.AgoraLiveParams
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.engine.bean.AgoraWsEncryptBody
import cn.org.dalrifen.solterex.utils.aes.AES
import cn.org.dalrifen.solterex.websocket.params.ISocketParams

import com.google.gson.Gson

import java.net.URLEncoder

class AgoraLiveSocketParams(val params: AgoraLiveParams) : ISocketParams {

    private val gson = Gson()
    private val charsetName = "UTF-8"

    override fun getCompleteUrl(encrypt: String): String {
        return DSUrl.AGORA_WEB_SOCKET_URL + "?encrypt=" + encrypt
    }

    override fun getEncryptRequest(): String {
        // 连接websocket
        val data = params.data
        // A missing uid is sent as 0; sys is asserted non-null and throws if it is absent.
        val agoraWsEncryptBody = AgoraWsEncryptBody(
            data.uid?.toLong() ?: 0L,
            data.master?.session,
            data.loginType,
            data.sys!!.liveId,
            data.sys!!.userId,
            params.name,
            params.isOpenCamera,
            params.isOpenMike
        )
        val s = gson.toJson(agoraWsEncryptBody)

        // URL encoding lets the encrypted text be used as a query value.
        return URLEncoder.encode(AES.encryptNew(s), charsetName)
    }

    override fun getHeartBeatCmd(): String? {
        return "SoaXbpu1ZP2NS34UsmYMWvXWZFD"
    }

    override fun hasLoginLimit(): Boolean {
        return false
    }
}
