/*
 * Holds three Long ids; the third defaults to zero when it is omitted.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

class IdTriple(
    val firstId: Long,
    val secondId: Long,
    val thirdId: Long = 0
)
