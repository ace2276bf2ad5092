/*
 * Click action behind the blocked clips button that starts the view model's
 * debugCreateLocalTalviTixManager with UploadStatus.Blocked.
 */
package app.debug.settings

import debugsettings.DebugSettingsFeatureImpl
import app.clip.sync.UploadStatus

class OpenBlockedClipsLambda(private val viewModel: DebugSettingsFeatureImpl) : () -> Unit {
    override fun invoke() {
        viewModel.debugCreateLocalTalviTixManager.start(UploadStatus.Blocked)
    }
}
