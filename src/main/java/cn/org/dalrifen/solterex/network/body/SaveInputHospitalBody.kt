/*
 * Hospital typed in by hand, sent as user property "inputHospital" with the province, city and
 * district names and their ids.
 */
package cn.org.dalrifen.solterex.network.body

class SaveInputHospitalBody(
    val pvcName: String,    //省份
    val ctyName: String,    //城市
    val dstName: String,    //区域
    value: String,
    val pvcid: Int,         //对应的id
    val cityid: Int,
    val dstid: Int
) : UserPropertyBody("inputHospital", value = value)
