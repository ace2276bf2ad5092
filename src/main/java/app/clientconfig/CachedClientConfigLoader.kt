/*
 * Decodes cached JSON into a client configuration and logs it verbosely; null input yields null,
 * while malformed JSON throws from the decoder to the caller.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import app.common.Logger
import app.network.ApiJson
import kotlinx.serialization.decodeFromString

internal class CachedClientConfigLoader {
  suspend operator fun invoke(cachedJson: String?): ClientConfigurationResponse? =
    cachedJson?.let {
      val parsed = ApiJson.json.decodeFromString<ClientConfigurationResponse>(cachedJson)
      Logger.verbose(ClientConfigurationProviderImpl.TAG, "ClientConfiguration", "value" to parsed)
      parsed
    }
}
