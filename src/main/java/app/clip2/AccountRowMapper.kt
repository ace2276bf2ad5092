/*
 * Turns the current cursor row into a UserSettingsModel through AccountRowFactory; columns 0, 1
 * and 3 throw on null, and column 2 may be null.
 */
package app.clip2

import app.cash.sqldelight.db.SqlCursor

internal class AccountRowMapper : (SqlCursor) -> UserSettingsModel {
    private val factory = AccountRowFactory

    override operator fun invoke(cursor: SqlCursor): UserSettingsModel = factory(
        cursor.getString(0)!!,
        cursor.getBoolean(1)!!,
        cursor.getString(2),
        cursor.getBoolean(3)!!,
    )
}
