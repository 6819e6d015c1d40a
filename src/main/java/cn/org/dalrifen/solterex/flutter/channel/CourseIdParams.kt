/*
 * Typed id pair that the course label channel parses from Flutter's JSON with Gson.
 */
package cn.org.dalrifen.solterex.flutter.channel

import androidx.annotation.Keep

@Keep
internal class CourseIdParams(val typeId:Long,val type:Int)
