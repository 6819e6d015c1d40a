/*
 * Carries an Int type code and a map payload that may be null; TYPE_EXAM_SHORT names type code 1.
 */
package cn.org.dalrifen.solterex.net.event

/**
 * h5 -- 通知 android
 */
class H5NoticeAppEvent(val type: Int, val data: Map<String,Any>?) {

    companion object {
        const val TYPE_EXAM_SHORT = 1
    }

}
