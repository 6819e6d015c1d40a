/*
 * Request body sending a company, an approval flag and the bound business.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class CompanyAuthBody(
    val company: String?,
    val approved: Boolean,
    val authInfoBindBusiness: AuthInfoBindBusiness
) : RequestBodyMarker
