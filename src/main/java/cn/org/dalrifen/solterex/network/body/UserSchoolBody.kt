/*
 * School update body that fixes property to PROPERTY_SCHOOL and adds an Int schoolId.
 */
package cn.org.dalrifen.solterex.network.body

class UserSchoolBody(value: String, val schoolId: Int) : UserPropertyBody(PROPERTY_SCHOOL, value)
