/*
 * A single shared instance turns a trust manager into a chain cleaner: the manager's accepted
 * issuers feed an IssuerCertMatcher, which IssuerChainCleaner consults for each signer.
 */
package app.tls.platform

import app.tls.cert.CertificateChainCleaner
import app.tls.cert.IssuerCertMatcher
import app.tls.cert.IssuerChainCleaner
import javax.net.ssl.X509TrustManager

/**
 * The trust of the platform the app runs on, as [CertificateChainCleaner.get] uses it: a chain is
 * cleaned against the CAs the given trust manager accepts.
 */
class PlatformTrust private constructor() {

    /**
     * Builds a new cleaner on every call, reading the accepted issuers at that moment.
     */
    fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        IssuerChainCleaner(IssuerCertMatcher(*trustManager.acceptedIssuers))

    companion object {
        private val platform = PlatformTrust()

        @JvmStatic
        fun get(): PlatformTrust = platform
    }
}
