/*
 * Hot search item holding a search key, a type and an item-visibility flag.
 */
package cn.org.dalrifen.solterex.drug

import androidx.annotation.Keep

@Keep
class DrugHotData(var searchKey: String?, var type: Int, var isItemShow: Boolean = false)
