/*
 * Bundles a rank header, a list of items and a flag marking the end.
 */
package app.model

import cn.org.dalrifen.solterex.engine.bean.RankInfo

data class RankInitInfo(val header: RankInfo, val list: List<ListItem>, val isEnd: Boolean)
