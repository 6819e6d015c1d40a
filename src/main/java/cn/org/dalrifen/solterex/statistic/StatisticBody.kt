/*
 * Wraps an untyped list in a DataMarker object, and @Keep stops shrinking from stripping it.
 */
package cn.org.dalrifen.solterex.statistic

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.DataMarker

@Keep
class StatisticBody(val list: List<Any>) : DataMarker
