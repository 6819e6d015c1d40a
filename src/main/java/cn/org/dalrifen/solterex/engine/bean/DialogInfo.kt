/*
 * Carries the message, optional button labels, optional color and a type that defaults to 0.
 */
package cn.org.dalrifen.solterex.engine.bean

import app.model.RgbaColor

class DialogInfo (val message: String, val positiveTxt: String?, val negativeTxt: String?, val colorInfo: RgbaColor?, val type: Int = 0) {

}
