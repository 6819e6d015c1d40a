/*
 * Body that carries one school id, held as a string.
 */
package cn.org.dalrifen.solterex.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBody2

class SelectMajorBody(
    val schoolId: String
) : RequestBody2
