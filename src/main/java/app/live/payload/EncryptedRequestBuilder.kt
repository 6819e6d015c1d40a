package app.live.payload

import app.config.UrlConfig
import app.model.AgoraWsBody
import cn.org.dalrifen.solterex.agora.AgoraLiveParams
import com.google.gson.Gson
import crypto.CryptoUtils
import connect.ConnectConfig
import java.net.URLEncoder

/**
 * Supplies the WebSocket handshake for one live session. The payload is rebuilt from params on
 * each call, so it reflects current camera and mic state.
 */
class EncryptedRequestBuilder(
    val params: AgoraLiveParams
) : ConnectConfig {
    private val gson = Gson()
    private val charset = "UTF-8"

    override fun getSignKey(): String? = "YOUR_SIGN_KEY"

    override fun buildUrl(encrypt: String): String {
        return UrlConfig.LIVE_WEBSOCKET_URL + "?encrypt=$encrypt"
    }

    override fun shouldSkipEncryption(): Boolean = false

    override fun buildEncryptedPayload(): String {
        val liveData = params.getLiveData()
        // A missing uid is sent as 0. A null sys throws before any JSON is built.
        val body = AgoraWsBody(
            uid = liveData.uid?.toLong() ?: 0L,
            session = liveData.master?.session,
            loginType = liveData.loginType,
            liveId = liveData.sys!!.liveId,
            agoraUid = liveData.sys!!.userId,
            title = params.getTitle(),
            isVideo = params.isCameraEnabled(),
            isAudio = params.isMikeEnabled()
        )
        val json = gson.toJson(body)
        // The ciphertext is URL-encoded because buildUrl appends it as a query value without
        // escaping.
        return URLEncoder.encode(CryptoUtils.encrypt(json), charset)
    }
}
