/*
 * Sends the hospital as user property "hospital", together with its hspid.
 */
package cn.org.dalrifen.solterex.network.body

class SaveHospitalBody(
    value: String,
    val hspid: Long
) : UserPropertyBody("hospital", value = value)
