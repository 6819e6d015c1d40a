/*
 * Request body pairing a nullable company name with its bound business.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class CompanyBindBody(
    val company: String?,
    val authInfoBindBusiness: AuthInfoBindBusiness
) : RequestBodyMarker
