/*
 * Play-record body adding videId, two category ids defaulting to 0 and a mutable duration to the
 * base fields.
 */
package cn.org.dalrifen.solterex.ksbd.course

import androidx.annotation.Keep

@Keep
class KsbdPlayRecordBody(
    ksbAppId: Long?,
    val videId: Long?, vn: Long?, appid: String?,
    val classifyId: Long = 0L,
    val secondaryId: Long = 0L
) : KsbdPlayRecordBodyBase(ksbAppId, vn, appid) {
    var duration: Long = 0L
}
