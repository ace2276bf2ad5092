/*
 * Maps a picker label back to its locale option and stores that option in the state flow.
 */
package app.debug.settings

import app.localization.LocaleRepository
import kotlinx.coroutines.flow.MutableStateFlow

class LocaleNameSelector(private val state: MutableStateFlow<LocaleRepository.LocaleOption>) : ((String) -> Unit) {
    override fun invoke(name: String) {
        // Throws if no pair has this name; with duplicate names the earliest pair wins.
        val newState = LocaleRepository.LOCALE_OPTIONS.first { it.first == name }.second
        state.value = newState
    }

}
