/*
 * Click action that emits UploadStatus.Processing to the model's debugCreateLocalTalviTixManager
 * each time it is invoked.
 */
package app.debug.settings

import app.clip.sync.UploadStatus
import debugsettings.DebugSettingsFeatureImpl

class DebugProcessingStateSetter(private val model: DebugSettingsFeatureImpl) : (() -> Unit) {
    override fun invoke() {
        model.debugCreateLocalTalviTixManager.emit(
            UploadStatus.Processing
        )
    }
}
