package debugsettings

import app.localization.LocalizedStrings

/*
 * The names the settings screen reads for texts of the string tables: each returns the member of
 * the same text.
 */

/** The account button's chip: it signs out. */
internal val LocalizedStrings.selectedPaymentSource: String get() = logoutAction()
internal val LocalizedStrings.disconnectAccountChipText: String get() = disconnectCaps()
internal val LocalizedStrings.deleteAccountChipText: String get() = deleteCaps()

/** The sign-out confirmation that the account button opens. */
internal fun LocalizedStrings.alertTitle(): String = logout()
internal fun LocalizedStrings.alertBody(): String = logoutPrompt()
internal fun LocalizedStrings.primaryButtonTitle(): String = logoutConfirm()
internal fun LocalizedStrings.secondaryButtonTitle(): String = cancelCaps()
