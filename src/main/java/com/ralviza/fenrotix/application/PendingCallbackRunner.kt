/*
 * Runs the view state's reportSubmittedHandler when invoked, and does nothing if it is null.
 */
package com.ralviza.fenrotix.application

import app.bugreport2.BugReportsViewState

class PendingCallbackRunner(private val callbackHolder: BugReportsViewState) : () -> Unit {
    override fun invoke() {
        callbackHolder.reportSubmittedHandler?.invoke()
    }
}
