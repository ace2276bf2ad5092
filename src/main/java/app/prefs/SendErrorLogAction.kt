/*
 * Sends a test error report with a fixed tag, message and attributes through ErrorReporter; it is
 * bound to the Send Error Log button.
 */
package app.prefs

import logging.ErrorReporter

internal object SendErrorLogAction : () -> Unit {
    override fun invoke() {
        ErrorReporter.e(
            tag = "DebugSettings",
            message = "Sending error message to Sentry",
            attributes = mapOf(
                "extra" to "extra param",
                "isTest" to true
            )
        )
    }
}
