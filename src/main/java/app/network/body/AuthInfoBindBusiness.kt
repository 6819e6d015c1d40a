/*
 * Holds a bind type and target id; forType translates a business type into the matching bind type.
 */
package app.network.body

class AuthInfoBindBusiness(
    val type: Int,
    val typeId: Long,
) {

    companion object {
        // 将传入的业务类型映射为绑定类型，未知类型按 1 处理
        fun forType(type: Int, typeId: Long): AuthInfoBindBusiness {
            // Example: forType(2, 7) gives bind type 10 with typeId 7, and typeId always passes
            // through unchanged.
            when (type) {
                1 -> return AuthInfoBindBusiness(3, typeId)
                2 -> return AuthInfoBindBusiness(10, typeId)
                4 -> return AuthInfoBindBusiness(13, typeId)
            }
            return AuthInfoBindBusiness(1, typeId)
        }
    }

}
