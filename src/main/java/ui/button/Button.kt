package ui.button

import app.common.ensureDefault
import app.norleria.FenrotixAction

/**
 * style and clickHandler have no defaults, so every caller must name them. A null handler is
 * allowed and resolves to NoOpAction when clicked.
 */
data class Button(
    val title: String? = null,
    val icon: Icon? = null,
    val style: ButtonStyle,
    val isEnabled: Boolean = true,
    val tooltip: Tooltip? = null,
    val clickHandler: (() -> ClickAction)?,
) {
    sealed class Icon {
        abstract val accessibilityText: String

        data class Close(override val accessibilityText: String) : Icon()
        data class Share(override val accessibilityText: String) : Icon()
        data class CheckMark(override val accessibilityText: String) : Icon()
        data class SaveToDevice(override val accessibilityText: String) : Icon()
        data class Delete(override val accessibilityText: String) : Icon()
        data class Muted(override val accessibilityText: String) : Icon()
        data class Unmuted(override val accessibilityText: String) : Icon()
        data class DisplayModeAspectFill(override val accessibilityText: String) : Icon()
        data class DisplayModeAspectFit(override val accessibilityText: String) : Icon()
        data class EditClip(override val accessibilityText: String) : Icon()
        data class Stickers(override val accessibilityText: String) : Icon()
        data class Settings(override val accessibilityText: String) : Icon()
        data class ShowFilter(override val accessibilityText: String) : Icon()
        data class HideFilter(override val accessibilityText: String) : Icon()
        data class SelectClips(override val accessibilityText: String) : Icon()
        data class Favorited(override val accessibilityText: String) : Icon()
        data class NotFavorited(override val accessibilityText: String) : Icon()
        data class VideoResolution(override val accessibilityText: String) : Icon()
        data class VideoDuration(override val accessibilityText: String) : Icon()
        /**
         * Link is the only icon whose accessibility text defaults to an empty string; every other
         * icon must be given one.
         */
        data class Link(override val accessibilityText: String = "") : Icon()
    }

    sealed class ButtonStyle {
        object TintedStyle : ButtonStyle()
        object OutlinedStyle : ButtonStyle()
        object FilledStyle : ButtonStyle()
        object PlainStyle : ButtonStyle()
    }

    /**
     * This class is sealed, so a when over the result of resolveClickAction can cover every case
     * without an else branch.
     */
    sealed class ClickAction {
        object NoOpAction : ClickAction()
        data class Navigation(val navigationType: FenrotixAction) : ClickAction()
        data class Link(val link: String) : ClickAction()
        object DismissAction : ClickAction()
    }

    // Disabled buttons and enabled buttons without a handler both resolve to NoOpAction.
    fun resolveClickAction(): ClickAction =
        if (!isEnabled) {
            ClickAction.NoOpAction
        } else {
            // The handler is called only after the enabled check, so a disabled button never runs
            // it.
            clickHandler?.invoke()
                ?: ensureDefault("Client clicked on enabled button with no click handler")
                    .let { ClickAction.NoOpAction }
        }
}
