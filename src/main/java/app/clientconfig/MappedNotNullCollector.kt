package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value downstream per upstream value, so the element count never changes.
 */
public class MappedNotNullCollector(
  private val collector: FlowCollector<ClientConfigurationResponse>,
) : FlowCollector<ClientConfigurationResponse?> {
  override suspend fun emit(value: ClientConfigurationResponse?) {
    // A missing configuration is replaced by one with default values.
    collector.emit(value ?: ClientConfigurationResponse())
  }
}
