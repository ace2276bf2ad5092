package app.settings

/**
 * Provides details for a toggleable item type.
 *
 * @property title Item title.
 * @property subtitle Optional item subtitle.
 * @property isEnabled Flag indicating whether the feature associated with this item is enabled.
 * @property toggleHandler Handler for toggling this item.
 */
data class SettingsToggle(
    val title: String,
    val subtitle: String?,
    val isEnabled: Boolean,
    val toggleHandler: () -> Unit
)
