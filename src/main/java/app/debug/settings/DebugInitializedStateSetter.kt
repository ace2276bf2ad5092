/*
 * Click action that emits UploadStatus.Initialized to the model's debugCreateLocalTalviTixManager
 * each time it is invoked.
 */
package app.debug.settings

import debugsettings.DebugSettingsFeatureImpl
import app.clip.sync.UploadStatus

class DebugInitializedStateSetter(private val model: DebugSettingsFeatureImpl) : (() -> Unit) {
    override fun invoke() {
        model.debugCreateLocalTalviTixManager.emit(
            UploadStatus.Initialized
        )
    }
}
