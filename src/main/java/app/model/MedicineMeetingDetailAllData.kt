/*
 * Value-compared bundle of a message, a MeetingDetail and its report list.
 */
package app.model

import app.network.body.MeetingDetail
import app.network.body.MedicineMeetingReportData

data class MedicineMeetingDetailAllData(var msg:String="",var data: MeetingDetail,var list:List<MedicineMeetingReportData>)
