/*
 * Maps each emitted pair of cabined-mode and Instabug state to one Boolean, true only when the
 * first is disabled and the second enabled.
 */
package debugsettings

import app.clientconfig.InstabugEnabledState
import syvetia.CabinedModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

@Suppress("SpellCheckingInspection")
class LanvaLinAvailableFlow(private val upstream: Flow<Pair<CabinedModeState, InstabugEnabledState>>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect restarts the upstream and forwards every mapped value, repeats included.
    upstream
      .map { (cabinedModeState, instabugEnabledState) ->
        // Bug reporting is only available outside cabined mode.
        !cabinedModeState.isEnabled && instabugEnabledState.isEnabled
      }
      .collect(collector)
  }
}
