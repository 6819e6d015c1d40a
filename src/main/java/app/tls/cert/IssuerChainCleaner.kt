/*
 * PlatformTrust builds this for a trust manager's accepted issuers. clean starts the result with
 * the first certificate sent. Each pass asks issuerLookup for the signer of the last certificate
 * in the result, then falls back to searching the remaining sent certificates with
 * verifySignature.
 */
package app.tls.cert

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Cleans a server's chain by walking it from the leaf: each next certificate is the one that signed
 * the previous, taken from the trusted CAs ([issuerLookup]) first, else from the rest of the sent
 * chain. Certificates that sign nothing in the walk are dropped; the walk ends at a self-signed
 * trusted CA (or at a trusted CA with no further signer), and fails when no trusted CA is reached.
 */
class IssuerChainCleaner(private val issuerLookup: IssuerLookup) : CertificateChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // The first certificate sent is taken as the leaf; an empty chain makes removeFirst throw
        // NoSuchElementException.
        val queue = ArrayDeque(chain)
        val result = mutableListOf<Certificate>()
        result.add(queue.removeFirst())
        var foundTrustedCertificate = false

        // Each pass adds at most one signer, so MAX_SIGNERS bounds the walk; the label lets the
        // inner search jump straight to the next pass.
        followIssuerChain@ for (c in 0 until MAX_SIGNERS) {
            val toVerify = result[result.size - 1] as X509Certificate

            val trustedCert = issuerLookup.findIssuer(toVerify)
            if (trustedCert != null) {
                // When the leaf itself is the trusted CA, it is not listed a second time.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }
                // A certificate whose own key verifies it is self-signed, so the root has been
                // reached.
                if (verifySignature(trustedCert, trustedCert)) {
                    return result
                }
                // Not a root, so the walk goes on to find its signer; a dead end from here still
                // counts as success.
                foundTrustedCertificate = true
                continue
            }

            // A sent certificate used as a signer is removed so it cannot match again; sent ones
            // never used stay out of the result.
            val i = queue.iterator()
            while (i.hasNext()) {
                val signingCert = i.next() as X509Certificate
                if (verifySignature(toVerify, signingCert)) {
                    i.remove()
                    result.add(signingCert)
                    continue@followIssuerChain
                }
            }

            if (foundTrustedCertificate) {
                return result
            }
            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }

        // Example: nine passes that each add a signer without reaching a self-signed trusted CA
        // leave ten certificates and end here.
        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    /** True when [signingCert] is named as the issuer of [toVerify] and its key verifies the signature. */
    private fun verifySignature(toVerify: X509Certificate, signingCert: X509Certificate): Boolean {
        // The issuer name must match the signer's subject before the costlier signature check
        // runs.
        if (toVerify.issuerX500Principal != signingCert.subjectX500Principal) {
            return false
        }
        return try {
            toVerify.verify(signingCert.publicKey)
            true
        } catch (_: GeneralSecurityException) {
            false
        }
    }

    override fun equals(other: Any?): Boolean =
        other === this || other is IssuerChainCleaner && other.issuerLookup == issuerLookup

    override fun hashCode(): Int = issuerLookup.hashCode()

    companion object {
        /** The longest walk: the leaf plus at most this many signers. */
        private const val MAX_SIGNERS = 9
    }
}
