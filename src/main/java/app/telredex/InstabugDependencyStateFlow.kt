package app.telredex

import app.auth.AuthState2
import app.clientconfig.InstabugEnabledState
import app.telredex.api.DependencyState
import syvetia.CabinedModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Instabug stays off for signed-out users, when it is not enabled, or in cabined mode.
internal fun InstabugDependencyStateFlow(
    stateFlow: Flow<Triple<InstabugEnabledState, CabinedModeState, AuthState2>>,
): Flow<DependencyState> = stateFlow.map { (instabugEnabled, cabinedMode, authState) ->
    when {
        // Any one of these three conditions disables Instabug; order only picks which branch
        // matches first.
        authState is AuthState2.Unauthenticated -> DependencyState.Disabled
        !instabugEnabled.isEnabled -> DependencyState.Disabled
        cabinedMode.isEnabled -> DependencyState.Disabled
        else -> {
            // Reached only when signed in, enabled and not cabined.
            DependencyState.Enabled
        }
    }
}
