/*
 * Event object carrying an insert index, which defaults to -1.
 */
package cn.org.dalrifen.solterex.analytics.other

class HideLiLaiAuthedViewEvent(val insertIndex: Int = -1)
