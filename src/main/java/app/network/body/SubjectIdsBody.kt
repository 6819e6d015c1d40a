/*
 * Wraps subject ids that are sent as a single string rather than a list.
 */
package app.network.body

class SubjectIdsBody(
    val subjectIds:String,
)
