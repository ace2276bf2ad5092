/*
 * Logs the account-deletion link event, then returns a link action that points the dialog at the
 * feature's deletion URL.
 */
package debugsettings

import app.dialog.DialogButton
import analytics.trackAccountDeletionLinkOpened

class AppearanceContentSupplier(private val feature: SettingsFeatureImpl) : () -> DialogButton.ButtonAction by {
    feature.analyticsController.trackAccountDeletionLinkOpened()

    DialogButton.ButtonAction.LinkAction(feature.accountDeletionUrl)
}
