/*
 * Logs a failed parse of cached client configuration JSON with its cause, then emits null to the
 * collector instead of rethrowing the failure.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import app.common.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class CacheParseErrorHandler {
  suspend fun handle(collector: FlowCollector<ClientConfigurationResponse?>, failure: Throwable) {
    Logger.errorWithCause(
      ClientConfigurationProviderImpl.TAG,
      "Unable to parse cached json for client configuration",
      failure,
    )
    collector.emit(null)
  }
}
