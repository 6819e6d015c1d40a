package cn.org.dalrifen.solterex.utils

import app.config.UrlConfig

/**
 * Web page addresses of the H5 screens, read from [UrlConfig] when asked for, so they follow the
 * environment and the server-sent prefixes.
 */
object ApiUrlConstants {
    /** The service agreement. */
    val TERM_URL: String?
        get() = UrlConfig.serviceAgreementUrl

    /** The privacy agreement. */
    val PRIVACY_URL: String?
        get() = UrlConfig.privacyAgreementUrl

    /** The policy shown from the login screen: the privacy agreement. */
    val LOGIN_POLICY_URL: String?
        get() = UrlConfig.privacyAgreementUrl

    /** The search page; the search word and "&domain=" follow. */
    val SEARCH_URL: String
        get() = UrlConfig.feedbackSearchUrl

    /** The H5 page of a live subject. */
    @JvmStatic
    fun buildSubjectUrl(subjectId: Long, from4: Int): String = UrlConfig.buildSubjectUrl(subjectId, from4)
}
