/*
 * Wraps a subject-list request body with two flags: a first-play flag that reading consumes, and a
 * freely settable end flag.
 */
package cn.org.dalrifen.solterex.ugc.video.detail

class UgcDetailData2Param(
    val body:UgcVideoSubjectListBody,
){
    //只有第一次读取返回true，读取后即置为false
    var isFirstPlay:Boolean = true
        get() {
            // Any read consumes the flag, including logging, so read it only where the answer is
            // acted on.
            val r = field
            field = false
            return r
        }
        private set
    var isEnd:Boolean = false

}
