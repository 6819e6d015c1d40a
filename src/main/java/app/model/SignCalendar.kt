/*
 * Wraps a list of SignCalendarData entries into a single value.
 */
package app.model

import cn.org.dalrifen.solterex.engine.bean.SignCalendarData

class SignCalendar(val list: List<SignCalendarData>)
