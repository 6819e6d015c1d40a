/*
 * Bridges a Flutter column-detail list page to native code through the base channel machinery. The
 * launch values typeId, placeSource and from4 are read once from the bundle at construction and
 * added to every common-argument map sent to Dart. Dart pushes data back through syncDataCallback.
 * A column_attention JSON payload is parsed and cached there, and sync_request_param triggers a
 * push of the user's WeChat state. Native code pushes state to Dart with syncAttention and
 * syncWeChatInfo over syncData.channel. The fragment calls sendAttentionState from onDestroy to
 * post the cached attention change onto EventBus.
 */
package cn.org.dalrifen.solterex.column.detail

import android.app.Activity
import android.os.Bundle

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelCallNative
import cn.org.dalrifen.solterex.net.event.ColumnFocusChangeEvent
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.UserUtils

import io.flutter.embedding.engine.dart.DartExecutor

import org.greenrobot.eventbus.EventBus

class ColumnDetailListChannel(
    activity: Activity,
    dartExecutor: DartExecutor,
    arguments: Bundle?,
    imageCallback: ((imgUrl: String) -> Unit)? = null
) : BaseFlutterChannel(activity, dartExecutor) {

    /**
     * A missing bundle or key falls back to an empty string, so Dart always receives a non-null
     * typeId.
     */
    private val typeId: String = arguments?.getString("typeId") ?: ""

    /**
     * Defaults to "1" when absent and is passed to Dart unchanged.
     */
    private val placeSource = arguments?.getString("placeSource") ?: "1"

    /**
     * Defaults to "-100" when absent and is passed to Dart unchanged.
     */
    private val from4 = arguments?.getString("from4") ?: "-100"

    /**
     * Holds the last successfully parsed column_attention payload. It stays null until Dart sends
     * one, and each later valid payload replaces it rather than merging.
     */
    private var attentionParams: ColumnAttentionParams? = null

    /**
     * Receives the optional imageCallback, which the fragment uses to start an image download
     * behind a permission check.
     */
    private val channelCallNative: FlutterChannelCallNative =
        FlutterChannelCallNative(activity, dartExecutor, imageCallback)

    /**
     * The base channel calls this while assembling arguments, and it overwrites any same-named
     * keys already in the map.
     */
    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        commonArgMap["typeId"] = typeId
        commonArgMap["placeSource"] = placeSource
        commonArgMap["from4"] = from4
    }

    override fun syncDataCallback(methodName: String, any: Any?) {
        when (methodName) {
            "column_attention" -> {
                // Non-string payloads are ignored silently.
                if (any is String) {
                    // An empty string and any Gson failure both yield null, so a bad payload
                    // neither throws nor clears the cached params.
                    val params = try {
                        if (any.isNullOrEmpty()) {
                            null
                        } else {
                            JsonUtil.gson.fromJson<ColumnAttentionParams>(
                                any,
                                ColumnAttentionParams::class.java
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (params != null){
                        attentionParams = params
                        // Points are reported only when positive, so points=5 calls
                        // completeMissionGetYimi(5, 22) while 0 or a negative value does nothing.
                        // A repeated payload with points reports them again.
                        if (params.points>0){
                            UserUtils.completeMissionGetYimi(params.points, 22)
                        }
                    }
                }
            }
            "sync_request_param" -> {
                // The default arguments read the current values from DSApplication.userInfo at
                // call time, and qrCodeUrl is sent as an empty string.
                syncWeChatInfo()
            }
        }
    }

    /**
     * 发射专栏关注状态
     */
    fun sendAttentionState() {
        // Posts only when Dart flagged a change. A missing topicId or attention becomes 0, and the
        // first event field is always 0.
        if (attentionParams?.isChangeAttention == true) {
            EventBus.getDefault().post(
                ColumnFocusChangeEvent(
                    0,
                    attentionParams?.topicId?.toLong() ?: 0L,
                    attentionParams?.attention ?: 0
                )
            )
        }
    }

    /**
     * 同步专栏关注状态
     */
    fun syncAttention(
        attention: Int,
        topicId: Long
    ) {
        // Pushes attention state to Dart under sync_attention; the fragment calls this for each
        // ColumnFocusChangeEvent it receives.
        FlutterHelper.callFlutter(
            syncData.channel,
            syncCallName = "sync_attention",
            argument = mapOf(
                "attention" to attention,
                "topicId" to topicId
            )
        )
    }

    /**
     *  syncWeChatInfo 传入实时的GZH信息
     */
    fun syncWeChatInfo(
        isBindWechat: Boolean = !DSApplication.userInfo.opened.isNullOrEmpty(),
        isFocusGzh: Boolean = DSApplication.userInfo.isFocusedYxjYszGzh,
        qrCodeUrl: String? = null
    ) {
        // By default isBindWechat is true whenever userInfo.opened is non-empty. A null qrCodeUrl
        // is sent as an empty string, so Dart always gets a String.
        FlutterHelper.callFlutter(
            syncData.channel,
            syncCallName = "sync_user_info",
            argument = mapOf(
                "isBindWechat" to isBindWechat,
                "isFocusGzh" to isFocusGzh,
                "qrCodeUrl" to (qrCodeUrl ?: "")
            )
        )
    }

}
