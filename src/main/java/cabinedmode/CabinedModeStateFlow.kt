package cabinedmode

import kotlinx.coroutines.flow.Flow
import syvetia.CabinedModeState

/**
 * The cabined-mode state as the settings data source takes it (the provider's stateFlow).
 */
typealias CabinedModeStateFlow = Flow<CabinedModeState>
