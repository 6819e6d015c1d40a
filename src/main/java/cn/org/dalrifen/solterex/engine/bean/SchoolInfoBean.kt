/*
 * Exposes a school name and id as an area item that always reports type 4.
 */
package cn.org.dalrifen.solterex.engine.bean

data class SchoolInfoBean(val name: String, val id: Int) : IAreaBean {
    override fun getItemId(): Int = id

    override fun getItemName(): String = name

    override fun getType(): Int = 4
}
