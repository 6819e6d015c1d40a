/*
 * Parcelable snapshot of the selected index, channel list and quick icons, so all three can travel
 * together in a Bundle.
 */
package cn.org.dalrifen.solterex.home

import android.os.Parcelable
import cn.org.dalrifen.solterex.engine.bean.Focus
import cn.org.dalrifen.solterex.engine.bean.HomeIconData
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestoreBean(val index: Int, val focusList: ArrayList<Focus>,
                       val quickIcons: ArrayList<HomeIconData>
                       ):
    Parcelable
