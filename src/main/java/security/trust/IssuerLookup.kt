package security.trust

import java.security.cert.X509Certificate

/**
 * Looks up the trusted issuer certificate of a [certificate][X509Certificate].
 */
interface IssuerLookup {

    /**
     * The trusted CA certificate that issued [cert], or null if none.
     */
    fun findIssuer(cert: X509Certificate): X509Certificate?
}
