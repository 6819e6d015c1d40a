/*
 * Gson target for the "share" call's JSON; @Keep preserves its field names.
 */
package cn.org.dalrifen.solterex.flutter.channel

import androidx.annotation.Keep

@Keep
internal class ShareBean(val title: String?, val brief: String?, val img: String?, val url: String?)
