/*
 * Pairs the text shown for a link with the URL it points to.
 */
package app.dialog

data class AlertDialogLink(val text: String, val url: String)
