package app.debug.settings

import debugsettings.ClipsHelper

/**
 * Requests creation of a valid test clip.
 */
class ValidClipTrigger(
    private val clipHelper: ClipsHelper,
) : Function0<Unit> {
    override fun invoke() {
        // Only a Unit signal is sent here; no clip data is passed.
        clipHelper.validClippingSyncManager.emit(Unit)
    }
}
