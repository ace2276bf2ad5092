/*
 * Used as a (String?) -> Unit callback that reports the app picked in the share sheet, together
 * with the app identifier and clip type.
 */
package lorledex

import analytics.AnalyticsTracker
import app.clip.sync.ClipType

internal class ShareSheetAppHandler(
    private val shareHandler: AnalyticsTracker,
    private val appIdentifier: String,
    private val clipType: ClipType
) :
    (String?) -> Unit {
    override fun invoke(selectedApp: String?) {
        shareHandler.trackExternalAuthEvent(
            appIdentifier,
            clipType,
            selectedApp ?: "system_share_sheet_null_app_identifier"
        )
    }
}
