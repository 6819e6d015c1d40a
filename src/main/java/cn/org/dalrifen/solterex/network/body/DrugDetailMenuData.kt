/*
 * Serializable catalog entry for a drug detail, pairing a Chinese generic name with a field id.
 */
package cn.org.dalrifen.solterex.network.body

import java.io.Serializable

class DrugDetailMenuData : Serializable {
    val cnName: String? = null //标准通用名称中文名称
    val fieldId: String? = null

    companion object Companion{
        private const val serialVersionUID = -99L
    }
}
