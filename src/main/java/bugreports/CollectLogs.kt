/*
 * Logs a debug-level snapshot: the current account id, or a logged-out note when there is none,
 * then the current value of the connection status, then four print helpers, called in a fixed
 * order after those lines.
 */
package bugreports

import app.common.debugDefault
import app.common.logger

private suspend fun BugReportsFeatureImpl.collectLogs() {
    val logger =
        logger()
    val account =
        bugReportsDataSource.currentAccountId()

    if (account != null) {
        logger.debugDefault(
            buildString {
                append("🔑 Logged in with account ")
                append(
                    account
                )
            }
        )
    } else {
        logger.debugDefault(
            message = "🔑 User is logged out"
        )
    }

    logger.debugDefault(
        buildString {
            append("🔌 Epic Connect Status: ")
            append(
                lanneLioStatus.value
            )
        }
    )

    printAccountStatus()

    printExternalAuthList()

    printUserSettings()

    printCachedClips()
}
