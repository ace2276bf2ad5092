/*
 * Click action that inverts forceEnableNintendo, then emits Unit through events so listeners learn
 * of the change.
 */
package app.debug.settings

import account.service.AuthChangeSource
import account.service.ForceLinkedAccountsModel
import kotlinx.coroutines.flow.MutableStateFlow

class ToggleNintendoLinkLambda(
    private val stateFlow: MutableStateFlow<ForceLinkedAccountsModel>,
    private val link: ForceLinkedAccountsModel,
    private val events: AuthChangeSource
) : () -> Unit {
    override fun invoke() {
        // The new flag negates the snapshot in link, not the current flow value, so invoking one
        // instance twice writes the same value. The other fields come from the current value.
        stateFlow.value =
            stateFlow.value.copy(forceEnableNintendo = !link.forceEnableNintendo)
        events.emit(Unit)
    }
}
