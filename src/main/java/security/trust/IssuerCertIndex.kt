package security.trust

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import javax.security.auth.x500.X500Principal

/**
 * This class builds an [issuer certificate index][IssuerLookup] that can be queried to validate a [certificate][X509Certificate]
 */
class IssuerCertIndex(vararg caCerts: X509Certificate) : IssuerLookup {

    private val issuersByPrincipal: MutableMap<X500Principal, MutableSet<X509Certificate>> = LinkedHashMap()

    init {
        for (cert in caCerts) {
            val subject = cert.subjectX500Principal
            issuersByPrincipal.getOrPut(subject) { mutableSetOf() }.add(cert)
        }
    }

    /**
     * Find the trusted CA certificate whose public key verifies [cert], or null if none.
     */
    override fun findIssuer(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val candidates = issuersByPrincipal[issuer] ?: return null

        return candidates.firstOrNull {
            try {
                cert.verify(it.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Compares index by trusted issuer certificate set.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
            || other is IssuerCertIndex && other.issuersByPrincipal == issuersByPrincipal
    }

    /**
     * Generates hash by trusted issuer certificate set.
     */
    override fun hashCode(): Int {
        return issuersByPrincipal.hashCode()
    }
}
