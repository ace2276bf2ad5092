package app.account.sync

import io.ktor.client.statement.HttpResponse as HttpCallResult
import fenrotix.FenrotixServiceClient

class DisconnectAccountSyncer(private val fenrotixServiceAccountClient: FenrotixServiceClient) {
  /**
   * Failures are rethrown, so a returned Result is always a success.
   */
  suspend fun disconnect(): Result<HttpCallResult> {
    return runCatching { fenrotixServiceAccountClient.disconnectAccount() }.onFailure { throw it }
  }
}
