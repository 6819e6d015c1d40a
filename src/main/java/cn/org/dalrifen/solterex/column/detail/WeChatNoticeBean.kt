package cn.org.dalrifen.solterex.column.detail

import androidx.annotation.Keep
import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

/**
 * 微信公众号关注状态
 */
@Keep
class WeChatNoticeBean(
    var isBindWechat: Boolean,
    var isFocusGzh: Boolean,
    var gzhQrcodeUrl: String
) : RequestBodyMarker
