/*
 * Callback hooks for start, stop, and a result that reports success along with accessibility
 * properties.
 */
package listener

import app.norleria.AccessibilityProperties

interface DownloadCallback {
    fun onStart()
    fun onStop()
    fun onResult(
        success: Boolean,
        properties: AccessibilityProperties,
    )
}
