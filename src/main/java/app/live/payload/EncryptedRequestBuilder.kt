/*
 * Supplies the socket settings for the live connection. getEncryptRequest packs the user and live
 * fields into a JSON body, encrypts it and URL-encodes the result. getCompleteUrl attaches that
 * value to the configured live URL.
 */
package app.live.payload

import app.config.UrlConfig
import app.model.AgoraWsBody
import cn.org.dalrifen.solterex.agora.AgoraLiveParams
import com.google.gson.Gson
import crypto.CryptoUtils
import cn.org.dalrifen.solterex.websocket.params.ISocketParams
import java.net.URLEncoder

class EncryptedRequestBuilder(
    val params: AgoraLiveParams
) : ISocketParams {
    private val gson = Gson()
    private val charset = "UTF-8"

    override fun getHeartBeatCmd(): String? = "YOUR_SIGN_KEY"

    override fun getCompleteUrl(encrypt: String): String {
        return UrlConfig.liveWebsocketUrl + "?encrypt=$encrypt"
    }

    override fun hasLoginLimit(): Boolean = false

    override fun getEncryptRequest(): String {
        val liveData = params.data
        // A null uid becomes 0, and a non-numeric uid makes toLong throw. The !! on sys throws
        // when it is null.
        val body = AgoraWsBody(
            uid = liveData.uid?.toLong() ?: 0L,
            session = liveData.master?.session,
            roleNum = liveData.loginType,
            liveId = liveData.sys!!.liveId,
            agoraUid = liveData.sys!!.userId,
            nickName = params.name,
            video = params.isOpenCamera,
            audio = params.isOpenMike
        )
        val json = gson.toJson(body)
        // The ciphertext is URL-encoded because getCompleteUrl appends it as a query value without
        // escaping.
        return URLEncoder.encode(CryptoUtils.encrypt(json), charset)
    }
}
