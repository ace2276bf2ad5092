/*
 * Click action that writes the negation of the snapshot's forceEnablePlayStation into the current
 * model, then emits Unit through events.
 */
package app.debug.settings

import account.service.AuthChangeSource
import account.service.ForceLinkedAccountsModel
import kotlinx.coroutines.flow.MutableStateFlow

class ToggleXboxLinkLambda(
    private val stateFlow: MutableStateFlow<ForceLinkedAccountsModel>,
    private val link: ForceLinkedAccountsModel,
    private val events: AuthChangeSource
) : () -> Unit {
    override fun invoke() {
        // Only this one flag comes from link, and every other field comes from stateFlow's current
        // value. The state is set before the event fires.
        stateFlow.value = stateFlow.value.copy(forceEnablePlayStation = !link.forceEnablePlayStation)
        events.emit(Unit)
    }
}
