/*
 * Exposes a widescreen-mode flag kept as a string in a key-value store. The setter writes the
 * flag, and store maps each stored string to a Boolean flow. Both use the same key.
 */
package app.account.sync

import keyvalue.CoroutineKeyValueStore
import app.account.sync.ScopedSyncer as WidescreenModeStatusProvider
import keyvalue.MappedValueFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WidescreenModeStatusProviderImpl(
  private val preferences: CoroutineKeyValueStore,
) : WidescreenModeStatusProvider {

  override val store: WidescreenModeFlow = WidescreenModeFlow(
    preferences.valueFlow("widescreenModeEnabled")
  )

  /**
   * Writes "true" or "false" under the same key that store observes.
   */
  override suspend fun setClipNotificationsMuted(isEnabled: Boolean) {
    preferences.setString(
      key = "widescreenModeEnabled",
      value = isEnabled.toString(),
    )
  }

  class WidescreenModeFlow(
    private val upstream: MappedValueFlow,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      upstream.collect(WidescreenModeFlowCollector(collector))
    }

    private class WidescreenModeFlowCollector(
      private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<String?> {
      override suspend fun emit(value: String?) {
        // String?.toBoolean gives true only for "true" in any letter case, so null or any other
        // text, such as "yes", becomes false.
        downstream.emit(value.toBoolean())
      }
    }
  }
}
