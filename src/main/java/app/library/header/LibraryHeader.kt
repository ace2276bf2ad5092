package app.library.header

import androidx.compose.runtime.Composable
import app.norleria.Header
import ui.components.SettingsTopBar

/**
 * The library's title bar: the app's top bar ([SettingsTopBar]) with an optional back button, the
 * title, then the header's select-clips and filter buttons (the filter button with its tooltip)
 * and the settings button, each shown only when the header holds it.
 */
@Composable
fun LibraryHeader(
    title: Header?,
    showBackButton: Boolean,
    showSettingsIcon: Boolean,
    onSettingIconClick: () -> Unit,
    onBackClick: () -> Unit,
) = SettingsTopBar(
    header = title,
    showSettings = showBackButton,
    showClips = showSettingsIcon,
    onSettingIconClick = onSettingIconClick,
    onBackPress = onBackClick,
)
