/*
 * Holds membership-day settings and badge texts; every field is nullable and defaults to null, so
 * any of them may be omitted.
 */
package app.membership

class MembershipInfo(
    val dailyTaskBadge: String? = null,
    val membershipDay: Long? = null,
    val membershipDayFlag: Boolean? = null,
    val membershipDayMemberFlag: Boolean? = null,
    val membershipDayTime: Long? = null,
    val membershipDayTitle: String? = null,
    val nonMemberTips: String? = null,
    val signCalendarBadge: String? = null
)
