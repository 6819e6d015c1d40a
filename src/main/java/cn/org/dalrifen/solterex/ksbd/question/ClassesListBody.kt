/*
 * Request body with an app id and an optional module that stays null when not given.
 */
package cn.org.dalrifen.solterex.ksbd.question

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

@Keep
class ClassesListBody(
    private val appID: Long,
    private val module: String? = null
): RequestBodyMarker
