/*
 * Disconnects the account through the Fenrotix client.
 */
package app.account.sync

import io.ktor.client.statement.HttpResponse
import fenrotix.FenrotixServiceClient

class DisconnectAccountSyncer(private val fenrotixServiceAccountClient: FenrotixServiceClient) {
  suspend fun disconnect(): Result<HttpResponse> {
    // onFailure rethrows, so errors reach callers as exceptions, not failed Results.
    return runCatching { fenrotixServiceAccountClient.disconnectAccount() }.onFailure { throw it }
  }
}
