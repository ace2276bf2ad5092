package app.clip2

import x4.c_2

/**
 * Columns 0, 1 and 3 are read with !! and throw on NULL. Only column 2 may be null.
 */
internal class AccountRowMapper : (c_2) -> UserSettingsModel {
    private val factory = AccountRowFactory

    override operator fun invoke(cursor: c_2): UserSettingsModel = factory(
        cursor.getString(0)!!,
        cursor.getBoolean(1)!!,
        cursor.getString(2),
        cursor.getBoolean(3)!!,
    )
}
