/*
 * Used as a share-sheet result callback. It reports the picked app and whether sharing completed,
 * then calls onDone.
 */
package lorledex

import analytics.AnalyticsTracker
import app.clip.sync.ClipType

internal class ShareSheetSuccessHandler(
    private val shareHandler: AnalyticsTracker,
    private val appIdentifier: String,
    private val clipType: ClipType,
    private val onDone: () -> Unit
) :
    (String?, Boolean) -> Unit {
    override fun invoke(selectedApp: String?, completed: Boolean) {
        // A null app becomes the same placeholder string that the app handler uses, and the last
        // argument is always false.
        shareHandler.trackSignIn(
            appIdentifier,
            clipType,
            selectedApp ?: "system_share_sheet_null_app_identifier",
            completed,
            false
        )
        // onDone runs only when sharing completed; a cancelled share is still reported.
        if (completed) onDone()
    }
}
