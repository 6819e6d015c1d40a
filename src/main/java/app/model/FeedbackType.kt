/*
 * Feedback record holding a type, menu and content, plus the constant codes COPY and CORRECTION.
 */
package app.model

class FeedbackType {
    var type: Int = 0
    var menu: String? = null
    var content: String? = null

    companion object {
        const val COPY = 1
        const val CORRECTION = 2
    }
}
