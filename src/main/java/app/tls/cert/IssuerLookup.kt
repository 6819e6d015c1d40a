package app.tls.cert

import java.security.cert.X509Certificate

/**
 * Finds, among the trusted CA certificates, the one that issued a certificate of a TLS chain.
 */
interface IssuerLookup {
    /** The trusted CA whose key signed [cert], or null when none did. */
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
