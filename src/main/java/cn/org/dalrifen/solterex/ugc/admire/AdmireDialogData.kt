/*
 * Parcelable state for the admire dialog: an id, optional texts, the item list, and a selection,
 * pending count and points cost that stay mutable after creation.
 */
package cn.org.dalrifen.solterex.ugc.admire

import android.os.Parcelable
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.AppTextUtils
import kotlinx.parcelize.Parcelize

@Parcelize
class AdmireDialogData(
        val dialogId: Long,
        val title: String?,
        val subtitle: String?,
        val items: List<AdmireItemDatta>,
        var selectedIndex: Int,
        var pendingCount: Int,
        var pointsCost: Int = 0
) : Parcelable {

    companion object {

        fun createDefaultItems(points: Int): List<AdmireItemDatta> {
            // Only the first item gets this label, and only when points is positive; zero or
            // negative points leave every label null.
            val subtitle = if (points > 0) AppTextUtils.getStringById(R.string.admire_points_enough) else null

            return listOf(
                    AdmireItemDatta(R.drawable.ic_flower, 16, subtitle),
                   AdmireItemDatta(R.drawable.ic_flower1,100),
                    AdmireItemDatta(R.drawable.ic_flower2,1000))
        }

        const val LIMIT = 16
    }
}
