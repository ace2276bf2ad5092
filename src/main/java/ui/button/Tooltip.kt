/*
 * Pairs a tooltip title with the handler that dismisses it.
 */
package ui.button

data class Tooltip(val title: String,
                   val dismissHandler: () -> Unit)
