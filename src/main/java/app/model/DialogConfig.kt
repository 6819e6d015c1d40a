/*
 * Dialog settings: message, optional button texts and colour, and a type defaulting to 0.
 */
package app.model

class DialogConfig(val message:String, val positiveTxt:String?, val negativeTxt:String?,val colorInfo: RgbaColor?,val type:Int=0)
