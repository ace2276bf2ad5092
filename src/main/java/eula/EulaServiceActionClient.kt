/*
 * Declares the remote accept and decline calls for one agreement version and account identity.
 */
package eula

import io.ktor.client.statement.HttpResponse

interface EulaServiceActionClient {
    suspend fun declineAgreement(version: Int, identity: String): HttpResponse
    suspend fun acceptAgreement(version: Int, identity: String): HttpResponse
}
