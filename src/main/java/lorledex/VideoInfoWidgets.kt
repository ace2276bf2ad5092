package lorledex

import app.localization.LocalizedStrings
import ui.button.Button2

/**
 * The names WidgetFactory formats the video's size by: the short label ("1920x1080") and the
 * spoken one ("1920 by 1080").
 */
internal fun LocalizedStrings.formatSize(width: String, height: String): String = resolution(width, height)

internal fun LocalizedStrings.formatDimensions(width: String, height: String): String = resolutionDescription(width, height)

/**
 * Button2 in the form WidgetFactory builds it: a label, a click action and an enabled flag.
 */
internal fun Button2(
    label: String,
    icon: Button2.Icon?,
    style: Button2.ButtonStyle,
    clickAction: () -> Button2.ClickAction,
    enabled: Boolean,
): Button2 = Button2(title = label, icon = icon, style = style, isEnabled = enabled, clickHandler = clickAction)
