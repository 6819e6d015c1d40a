package cn.org.dalrifen.solterex.engine.bean

/**
 *签到日历DATA
 *
 * @property list List<SignCalendarData> 数据
 * @constructor
 */
class SignCalendarWapper (val list:List<SignCalendarData>)
