/*
 * Extensions on LocalizedStrings2 that format a badge count and build the filter menu button,
 * wiring its tooltip dismiss and click handlers to the given callbacks.
 */
package library

import app.localization.LocalizedStrings2
import common.Callback
import app.sticker.KeyedThunk
import ui.button.Button2
import ui.button.Button2.ButtonStyle
import ui.button.Button2.ClickAction
import ui.button.Button2.Icon
import ui.button.Tooltip

/**
 * Counts above 9 show the overflow label: 12 gives the label, while 9 gives "9". Zero and negative
 * counts print as digits.
 */
fun LocalizedStrings2.formatBadgeCount(count: Int): String = if (count > 9) resources.badgeOverflowLabel() else "$count"

fun LocalizedStrings2.buildClipMenu(isFiltered: Boolean, canDismiss: Boolean, onFilter: Callback, onDismiss: Callback): Button2 {
    val icon = if (isFiltered) {
        Icon.HideFilterIcon(resources.filterLabel())
    } else {
        Icon.ShowFilterIcon(resources.filterLabel())
    }
    return Button2(
        icon = icon,
        style = ButtonStyle.FilledStyle,
        tooltip = if (canDismiss) {
            Tooltip(
                title = resources.dismissLabel(),
                dismissHandler = KeyedThunk("${resources.filterLabel()}_dismiss") {
                    onDismiss()
                }
            )
        } else {
            null
        },
        clickHandler = KeyedThunk("${resources.filterLabel()}_filter") {
            // A click runs onDismiss before onFilter, even when canDismiss is false, and then
            // returns DismissAction.
            onDismiss()
            onFilter()
            ClickAction.DismissAction
        }
    )
}
