/*
 * Bundles a message string that defaults to empty, one meeting detail record and a mutable list of
 * report records.
 */
package cn.org.dalrifen.solterex.engine.bean

import cn.org.dalrifen.solterex.network.body.MedicineMeetingDetailData
import cn.org.dalrifen.solterex.network.body.MedicineMeetingReportData

data class MedicineMeetingDetailAllData(
        var msg: String="",
        var data: MedicineMeetingDetailData,
        var list: MutableList<MedicineMeetingReportData>
)
