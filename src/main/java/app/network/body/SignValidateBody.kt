/*
 * Request body holding a sign string and a validation type that defaults to 0.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class SignValidateBody(
    val sign: String,
    val validateType: Int = 0,
) : RequestBodyMarker
