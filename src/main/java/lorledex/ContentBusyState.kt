package lorledex

/**
 * Whether the viewer's content is busy (a save or share running), which disables its controls.
 */
data class ContentBusyState(val isBusy: Boolean)
