/*
 * One answer made of a question id and the chosen option, which may be null.
 */
package app.network.body

class QuestionOption(
    val id: String,
    val option:String?
)
