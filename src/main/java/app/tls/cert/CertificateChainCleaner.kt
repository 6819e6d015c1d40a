/*
 * Defines the contract for trimming a server certificate chain down to a trusted source. get
 * delegates to the current platform's trust support, while fromCaCerts wraps fixed CA certificates
 * in an IssuerCertMatcher for IssuerChainCleaner.
 */
package app.tls.cert

import app.tls.platform.PlatformTrust
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * 用于对服务器返回的证书链进行验证和整理的清洁器。
 */
abstract class CertificateChainCleaner {

    /**
     * 移除证书链中无关的证书。
     *
     * 清洁器可能抛出一个异常，如果无法通过一系列证书到达可信任的来源
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun get(trustManager: X509TrustManager): CertificateChainCleaner {
            return PlatformTrust.get().buildCertificateChainCleaner(trustManager)
        }

        // With no CA certificates, the matcher finds no issuer for any certificate.
        fun fromCaCerts(vararg caCerts: X509Certificate): CertificateChainCleaner {
            return IssuerChainCleaner(IssuerCertMatcher(*caCerts))
        }
    }
}
