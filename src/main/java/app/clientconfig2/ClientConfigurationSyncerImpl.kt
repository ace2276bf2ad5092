/*
 * Fetches the client configuration JSON through the UnauthedConfigurationClient using the
 * exponential-backoff retry config, and stores the raw text under a fixed key. Decoding serves
 * only as a validity check and for the debug log. Every failure is logged, as an error when
 * parsing fails and as a warning otherwise, then rethrown.
 */
package app.clientconfig2

import app.common.debug
import app.common.errorWithCause
import app.common.warnWithCause
import keyvalue.CoroutineKeyValueStore
import app.network.ApiJson
import app.network.ExponentialBackoff
import app.network.RetryLimit
import kotlinx.serialization.SerializationException
import fenrotix.UnauthedConfigurationClient

class ClientConfigurationSyncerImpl(
  private val fenrotixServiceClientConfigurationClient: UnauthedConfigurationClient,
  private val configStore: CoroutineKeyValueStore
) : ClientConfigurationSyncer {

    /**
     * Retries never stop; the wait between attempts is capped at 14 seconds.
     */
    private val requestConfig =
        ExponentialBackoff(
            maxBackOffIntervalInSec = 14,
            retryLimit = RetryLimit.UnlimitedRetry
        )

    private val TAG by SyncConstants.TagDelegate()

    /**
     * Fetches the client configuration, checks that it parses and stores the raw JSON.
     */
    override suspend fun getClientConfiguration() {
        try {
            debug(TAG, "Get client configuration started")

            val response = fenrotixServiceClientConfigurationClient.getConfigurationJson(requestConfig)

            // Invalid JSON throws here, before the store write, so a bad response never replaces
            // the stored configuration.
            val decoded = ApiJson.json.decodeFromString(ClientConfigurationResponse.serializer(), response)
            debug(TAG, "Get client configuration completed, will write to DB", "configuration" to decoded)

            configStore.setString("clientConfiguration", response)
        } catch (e: Throwable) {
            if (e is SerializationException) {
                errorWithCause(TAG, "Unable to parse client configuration", e)
            } else {
                warnWithCause(TAG, "Unable to get client configuration", e)
            }
            // Rethrown after logging so the caller still sees the failure.
            throw e
        }
    }
}
