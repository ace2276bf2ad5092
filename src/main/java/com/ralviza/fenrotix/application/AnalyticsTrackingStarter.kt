package com.ralviza.fenrotix.application

import app.bugreport2.BugReportCallback

/**
 * Installed as InstabugController.initCallback. Each call refreshes the bug report feature.
 */
class AnalyticsTrackingStarter(private val bugReportFeature: BugReportCallback) : () -> Unit {
    override fun invoke() {
        bugReportFeature.onClosed()
    }
}
