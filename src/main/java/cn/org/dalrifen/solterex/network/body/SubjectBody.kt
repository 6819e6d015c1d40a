/*
 * Request body that holds all subject ids in one String, not a list.
 */
package cn.org.dalrifen.solterex.network.body

class SubjectBody(val subjectIds: String)
