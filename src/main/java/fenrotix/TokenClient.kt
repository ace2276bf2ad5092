/*
 * Declares one call that resets the app installation status and returns HttpResponse.
 */
package fenrotix

import io.ktor.client.statement.HttpResponse

interface TokenClient {

    suspend fun resetAppInstallationStatus(): HttpResponse
}
