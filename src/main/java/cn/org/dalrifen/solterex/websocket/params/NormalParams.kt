/*
 * Builds the websocket connection parameters. The user id, session and GUID are serialized to
 * JSON, AES-encrypted and URL-encoded, and the result becomes the encrypt query parameter of the
 * socket URL. Heartbeats are sent as JSON request bodies.
 */
package cn.org.dalrifen.solterex.websocket.params

import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper
import cn.org.dalrifen.solterex.utils.aes.AES
import cn.org.dalrifen.solterex.websocket.bean.base.WsEncryptBody
import cn.org.dalrifen.solterex.websocket.bean.base.WsRequestBody
import com.google.gson.Gson
import java.net.URLEncoder

class NormalParams : ISocketParams {

    private val gson = Gson()
    private val charsetName = "UTF-8"

    override fun getCompleteUrl(encrypt: String): String {
        return "${DSUrl.WEB_SOCKET_URL}?encrypt=$encrypt"
    }

    override fun getEncryptRequest(): String {
        val uid = BaseRequestHelper.getUID()
        val session = BaseRequestHelper.getSession()
        val guid = BaseRequestHelper.getGUID()
        // Returns an empty string unless uid is positive and both session and guid are non-empty,
        // so a missing login produces no encrypted payload.
        if (uid > 0 && session!!.isNotEmpty() && guid!!.isNotEmpty()) {
            val encryptBody = WsEncryptBody(uid, session, guid)
            val encryptParams = gson.toJson(encryptBody)
            return URLEncoder.encode(AES.encryptNew(encryptParams), charsetName)
        }
        return ""

    }

    /**
     * 心跳指令：200
     * */
    override fun getHeartBeatCmd(): String? {
        val requestBody = WsRequestBody(200, null, 0)
        return gson.toJson(requestBody)
    }

    override fun hasLoginLimit(): Boolean {
        return super.hasLoginLimit()
    }
}
