package app.playback

import androidx.compose.runtime.Composable
import app.prefs.DebugSettingsScreen
import app.prefs.DebugSettingsViewModel
import androidx.activity.compose.BackHandler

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

        // Composed with the screen whenever isOpen is true; back also closes the overlay.
        BackHandler(
            enabled = true,
            onBack = { onDebugSettingsClosed() }
        )
    }
}
