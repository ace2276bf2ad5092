/*
 * Creates a fresh mutable state holding LoadState.NOT_STARTED on every call, so no two callers
 * share one state.
 */
package drarofen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NotStartedStateFactory : Function0<MutableState<LoadState>> {
    override fun invoke(): MutableState<LoadState> {
        return mutableStateOf(LoadState.NOT_STARTED)
    }
}
