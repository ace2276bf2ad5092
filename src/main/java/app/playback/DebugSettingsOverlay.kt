package app.playback

import androidx.compose.runtime.Composable
import app.prefs.DebugSettingsScreen
import app.prefs.DebugSettingsViewModel
import components.ShareLauncher

@Composable fun DebugSettingsOverlay(
    isOpen: Boolean,
    debugSettingsViewModel: DebugSettingsViewModel,
    onDebugSettingsClosed: () -> Unit
) {
    // Nothing is composed while closed.
    if (isOpen) {
        DebugSettingsScreen(debugSettingsViewModel) {
            onDebugSettingsClosed()
        }

        // Launched in the same composition as the screen whenever isOpen is true; finishing
        // sharing also closes the overlay.
        ShareLauncher.launch(
            logsEnabled = true,
            onSharingFinished = { onDebugSettingsClosed() }
        )
    }
}
