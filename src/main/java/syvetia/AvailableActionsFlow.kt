/*
 * Maps each cabined mode state from upstream to the clip actions offered, one list per state, and
 * either list marks exactly one action primary, so getPrimaryAction finds one rather than
 * throwing.
 */
package syvetia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retrieves the appropriate list of clip actions based on cabined mode enabled
 */
internal class AvailableActionsFlow(
    private val upstream: Flow<CabinedModeState>,
) : Flow<List<ClipUserAction>> {

    override suspend fun collect(collector: FlowCollector<List<ClipUserAction>>) {
        upstream.collect { (isCabinedModeEnabled) ->
            collector.emit(if (isCabinedModeEnabled) {
                // With cabined mode on, share is the only action and is primary.
                listOf(
                    ClipUserAction(action = ClipEntry.SHARE, isPrimary = true),
                )
            } else {
                // Otherwise share becomes secondary and save all is primary.
                listOf(
                    ClipUserAction(action = ClipEntry.SHARE, isPrimary = false),
                    ClipUserAction(action = ClipEntry.SAVE_ALL, isPrimary = true),
                )
            })
        }
    }
}
