/*
 * Major update body that fixes property to PROPERTY_MAJOR and adds both the parent and the child
 * major ids.
 */
package cn.org.dalrifen.solterex.network.body

class UserMajorBody(value: String, val parentMajorId: Long, val majorId: Long) :
    UserPropertyBody(PROPERTY_MAJOR, value)
