package app.debug.settings

import debugsettings.ClipsHelper

/**
 * Requests creation of an invalid test clip.
 */
class InvalidClipTrigger(
    private val clipHelper: ClipsHelper,
) : Function0<Unit> {
    override fun invoke() {
        // Only a Unit signal is sent here; no clip data is passed.
        clipHelper.invalidClippingSyncManager.emit(Unit)
    }
}
