/*
 * Holds one mutable token field, which is null until the caller sets it.
 */
package cn.org.dalrifen.solterex.wxapi

import app.device.EmptyRequest

/**
 * The WeChat login request: the common request fields plus the token that came back in the
 * WeChat launch data (see WXEntryActivity.loginWithWeChat).
 */
class WeChatTokenRequest : EmptyRequest() {
    var token: String? = null
}
