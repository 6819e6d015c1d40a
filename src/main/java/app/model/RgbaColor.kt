package app.model

/**
 * The colour a web page sends with a dialog (red, green and blue, 0..255), read from its JSON;
 * the dialog shows it fully opaque.
 */
class RgbaColor(val red: Int, val green: Int, val blue: Int)
