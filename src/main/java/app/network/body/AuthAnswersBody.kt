/*
 * Request body sending a company, its bound business and the answered question options.
 */
package app.network.body

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker

class AuthAnswersBody(
    val company: String?,
    val authInfoBindBusiness: AuthInfoBindBusiness,
    val answers:List<QuestionOption>
) : RequestBodyMarker
