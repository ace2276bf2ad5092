/*
 * Button2 holds a button's display data (optional title, icon and tooltip, a required style, an
 * enabled flag) and an optional handler that produces a ClickAction. The nested sealed classes fix
 * the sets of icons, styles and actions, so a `when` over them can be exhaustive.
 * resolveClickAction turns a click into an action: it checks isEnabled first, calls the handler
 * only for enabled buttons, and otherwise passes a message to ensureDefault and returns
 * NoOpAction.
 */
package ui.button

import app.common.ensureDefault
import app.norleria.FenrotixAction

data class Button2(
    val title: String? = null,
    val icon: Icon? = null,
    val style: ButtonStyle,
    val isEnabled: Boolean = true,
    val tooltip: Tooltip? = null,
    val clickHandler: (() -> ClickAction)?,
) {
    /**
     * Every icon variant carries its own accessibilityText; LinkIcon is the only variant whose
     * text may be omitted.
     */
    sealed class Icon {
        abstract val accessibilityText: String

        data class CloseIcon(override val accessibilityText: String) : Icon()
        data class ShareIcon(override val accessibilityText: String) : Icon()
        data class CheckMarkIcon(override val accessibilityText: String) : Icon()
        data class SaveToDeviceIcon(override val accessibilityText: String) : Icon()
        data class DeleteIcon(override val accessibilityText: String) : Icon()
        data class MutedIcon(override val accessibilityText: String) : Icon()
        data class UnmutedIcon(override val accessibilityText: String) : Icon()
        data class DisplayModeAspectFillIcon(override val accessibilityText: String) : Icon()
        data class DisplayModeAspectFitIcon(override val accessibilityText: String) : Icon()
        data class EditClipIcon(override val accessibilityText: String) : Icon()
        data class StickersIcon(override val accessibilityText: String) : Icon()
        data class SettingsIcon(override val accessibilityText: String) : Icon()
        data class ShowFilterIcon(override val accessibilityText: String) : Icon()
        data class HideFilterIcon(override val accessibilityText: String) : Icon()
        data class SelectClipsIcon(override val accessibilityText: String) : Icon()
        data class FavoritedIcon(override val accessibilityText: String) : Icon()
        data class NotFavoritedIcon(override val accessibilityText: String) : Icon()
        data class VideoResolutionIcon(override val accessibilityText: String) : Icon()
        data class VideoDurationIcon(override val accessibilityText: String) : Icon()
        data class LinkIcon(override val accessibilityText: String = "") : Icon()
    }

    /**
     * The style has no default, so every Button2 must choose one of these four.
     */
    sealed class ButtonStyle {
        object TintedStyle : ButtonStyle()
        object OutlinedStyle : ButtonStyle()
        object FilledStyle : ButtonStyle()
        object PlainStyle : ButtonStyle()
    }

    /**
     * NavigateAction wraps a FenrotixAction and LinkAction wraps a link string; the singleton
     * objects compare by identity.
     */
    sealed class ClickAction {
        object NoOpAction : ClickAction()
        data class NavigateAction(val navigationType: FenrotixAction) : ClickAction()
        data class LinkAction(val link: String) : ClickAction()
        object DismissAction : ClickAction()
    }

    // Disabled buttons and enabled buttons without a handler both resolve to NoOpAction.
    fun resolveClickAction(): ClickAction =
        if (!isEnabled) {
            // The handler is not called on this branch, so a disabled button never runs the
            // handler's side effects.
            ClickAction.NoOpAction
        } else {
            // The handler is called again on each click rather than cached. Its return type is
            // non-null, so the fallback runs only when clickHandler itself is null.
            clickHandler?.invoke()
                ?: ensureDefault("Client clicked on enabled button with no click handler")
                    .let { ClickAction.NoOpAction }
        }
}

/**
 * The first name of [Button2]; the callers use Button2.
 */
typealias Button = Button2
