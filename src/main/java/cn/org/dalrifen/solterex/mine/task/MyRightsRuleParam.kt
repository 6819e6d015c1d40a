/*
 * Parcelable holder of a text, an optional label and a count defaulting to zero.
 */
package cn.org.dalrifen.solterex.mine.task

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MyRightsRuleParam(val text:String,val label:String? =null, val count:Int = 0):Parcelable
