package bugreports

import app.localization.LocalizedStrings

// The alert shown once a report is sent while player support is on: it points the user to Player
// Support in the settings.
internal fun LocalizedStrings.archiveDemoAlertTitle(): String = thankYou()

internal fun LocalizedStrings.archiveDemoAlertMessage(): String = bugFollowUpText()

internal fun LocalizedStrings.archiveDemoAlertButton(): String = ok()
