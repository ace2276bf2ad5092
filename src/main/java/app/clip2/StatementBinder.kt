/*
 * Binds a UserSettingsModel's four values at zero-based indexes, in the column order of
 * saveUserSettings' INSERT.
 */
package app.clip2

import app.cash.sqldelight.db.SqlPreparedStatement

class StatementBinder(val params: UserSettingsModel) : (SqlPreparedStatement) -> Unit {
    override fun invoke(it: SqlPreparedStatement) {
        it.bindString(0, params.accountId)
        it.bindBoolean(1, params.muteNewClipNotifications)
        it.bindString(2, params.languageId)
        it.bindBoolean(3, params.hasDismissedFilterTooltip)
    }
}
