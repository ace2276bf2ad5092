/*
 * Reads and writes per-account user settings through SQLDelight: getUserSettings builds a query
 * keyed on accountId, and saveUserSettings writes a row and then notifies listeners so queries
 * like that can run again.
 */
package app.clip2

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class UserSettingsQueries(driver: SqlDriver) : TransacterImpl(driver) {
    public inner class GetForUserQuery<out T : Any>(
        public val accountId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("UserSettingsModel", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("UserSettingsModel", listener = listener)
        }

        /**
         * Runs the SELECT with accountId bound at index 0; the fixed identifier lets the driver
         * reuse the prepared statement.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(
                identifier = -296327661,
                sql =
                """
                    |SELECT UserSettingsModel.*
                    |    FROM UserSettingsModel
                    |    WHERE accountId = ?
                """.trimMargin(),
                mapper = mapper,
                parameters = 1
        ) {
          bindString(0, accountId)
        }

        override fun toString(): String = "UserSettingsModel.sq:getForUser"
    }

    /**
     * Reads columns by position 0 to 3; accountId and both booleans are force-unwrapped and throw
     * on NULL, while languageId may be null.
     */
    public fun getUserSettings(accountId: String): Query<UserSettingsModel> = GetForUserQuery(accountId) { cursor ->
        UserSettingsModel(cursor.getString(0)!!, cursor.getBoolean(1)!!, cursor.getString(2), cursor.getBoolean(3)!!)
    }

    public fun saveUserSettings(userSettings: UserSettingsModel) {
        // With INSERT OR REPLACE, a row that clashes on a unique key is replaced rather than
        // failing, so saving again overwrites the earlier settings.
        driver.execute(null, """
            |INSERT OR REPLACE INTO UserSettingsModel(accountId, muteNewClipNotifications, languageId, hasDismissedFilterTooltip)
            |    VALUES (?, ?, ?, ?)
            """.trimMargin(), 4, StatementBinder(userSettings))
        notifyQueries(1_873_094_046, UserSettingsEmitter.instance)
    }
}
