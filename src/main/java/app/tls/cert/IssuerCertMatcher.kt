/*
 * Finds a certificate's issuer among fixed CA certificates by looking up candidates under the
 * certificate's issuer name and then checking its signature against each candidate's key. Equality
 * and hashing use only that grouped map.
 */
package app.tls.cert

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * 基于预配置 CA 证书集合的 [IssuerLookup] 实现，通过签名验证确定 TLS 证书的签发者。
 */
class IssuerCertMatcher(vararg caCerts: X509Certificate) : IssuerLookup {

    /**
     * Keys are subject names, duplicate certificates collapse into one set, and distinct CAs
     * sharing a name all remain candidates.
     */
    @JvmField
    val trustedIssuers: Map<X500Principal, Set<X509Certificate>> =
        caCerts
            .groupBy { it.subjectX500Principal }
            .mapValues { (_, certs) -> certs.toSet() }

    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuerX500 = cert.issuerX500Principal
        val candidates = trustedIssuers[issuerX500] ?: return null

        for (candidate in candidates) {
            // Any exception skips the candidate, and if none verifies, null is returned.
            try {
                cert.verify(candidate.publicKey)
                return candidate
            } catch (e: Exception) {
                // 签名不匹配，继续尝试下一个候选 CA
            }
        }

        return null
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
            other is IssuerCertMatcher && other.trustedIssuers == trustedIssuers

    override fun hashCode(): Int = trustedIssuers.hashCode()
}
