package com.ralviza.fenrotix.application

import bugreport.BugReportFeature

/**
 * Installed as InstabugController.onInitialized. Each call refreshes the bug report feature.
 */
class AnalyticsTrackingStarter(private val bugReportFeature: BugReportFeature) : () -> Unit {
    override fun invoke() {
        bugReportFeature.refresh()
    }
}
