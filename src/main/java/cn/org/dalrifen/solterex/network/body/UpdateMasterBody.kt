/*
 * Update request body that adds typeId and uid and passes the other seven arguments unchanged to
 * OpeMasterBody.
 */
package cn.org.dalrifen.solterex.network.body

class UpdateMasterBody(
    val typeId: Long,
    val uid: Long,
    id: Long, name: String, headUrl: String,
    title: String, hospital: String, department: String, intro: String
) : OpeMasterBody(id, name, headUrl, title, hospital, department, intro)
