/*
 * One announcement with a stable id, text, a required close button, an optional action button and
 * an optional viewed callback.
 */
package app.clipping

import ui.button.Button2

data class ServiceAnnouncement(
    val stableId: String,
    val title: String,
    val message: String,
    val pagingIndicatorAccessibilityText: String,
    val actionButton: Button2?,
    val closeButton: Button2,
    val viewedHandler: (() -> Unit)?,
)
