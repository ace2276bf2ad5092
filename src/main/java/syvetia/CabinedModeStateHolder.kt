package syvetia

import kotlinx.coroutines.flow.Flow

/**
 * Holds state stream of cabined mode
 */
public class CabinedModeStateHolder(
    /**
     * Source [Flow] of the cabined mode state
     */
    booleanStateFlow: Flow<CabinedModeState>
) {
    /**
     * [Flow] of the cabined mode state
     */
    val stateFlow = booleanStateFlow
}
