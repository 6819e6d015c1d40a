package cn.org.dalrifen.solterex.engine.bean

data class SchoolInfoBean(val name: String, val id: Int) : IAreaBean {
    override val itemId: Int
        get() = id
    override val itemName: String
        get() = name

    /**
     * School entries always report area type 4.
     */
    override fun getType(): Int = 4
}
