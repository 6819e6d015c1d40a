/*
 * Request body for buying classes, with optional ksbAppId, vn and openid, a type defaulting to 1
 * and an appid string.
 */
package cn.org.dalrifen.solterex.ksbd.classes.buy

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class ClassesBuyBody(
    var ksbAppId: Long? = null,
    var vn: Long? = null,
    var openid: String? = null,
    var type: Int = 1,
    var appid: String = "YOUR_WECHAT_APP_ID"
) : RequestBodyMarker
