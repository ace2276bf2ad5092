/*
 * Lets a bug report view read its state and signal closing.
 */
package app.bugreport2

import app.common.ValueSource

interface BugReportCallback {
    val reportState: ValueSource<BugReportsViewState>
    fun onClosed()
}
