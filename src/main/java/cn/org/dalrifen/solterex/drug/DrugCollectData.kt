/*
 * Holds one drug entry for a collection list, with a mutable collect flag kept as 1 or 0.
 */
package cn.org.dalrifen.solterex.drug

import app.util.CourseLockChecker
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.R
import ext.getString4

@Keep
class DrugCollectData(val drugName: String?, val enName: String?, var routerUrl: String?,
                      private var isCollect: Int, val type: Int, val typeId: Long,
                      var isItemShow: Boolean = false) {


  /**
   * Entries are equal when type and typeId match; names, URL and flags are ignored, so toggling
   * collect never changes equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as DrugCollectData

    if (type != other.type) return false
    if (typeId != other.typeId) return false

    return true
  }

  /**
   * Built fresh on each access; category is 3 when CourseLockChecker reports the type locked,
   * otherwise 11.
   */
  val sMap
    get() = mapOf(
      getString4(R.string.common_name) to drugName,
      getString4(R.string.belong_text) to typeId,
      getString4(R.string.category_text) to (if (CourseLockChecker.isLocked(type)) 3 else 11)
    )

  override fun hashCode(): Int {
    var result = type
    result = 31 * result + typeId.hashCode()
    return result
  }


  fun isCollected(): Boolean {
    return isCollect==1
  }

  fun toggleCollect() {
    // Any value other than 1 counts as not collected, so 2 toggles to 1.
    isCollect = if (!isCollected()) 1 else 0
  }

}
