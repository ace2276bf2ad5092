/*
 * Binds the seven INSERT values at positions 0 to 6, in the order of the statement's column list;
 * nullable strings are passed straight to bindString.
 */
package app.analytics.storage

import app.cash.sqldelight.db.SqlPreparedStatement

internal fun analyticsEventInsert(
    eventName: String,
    appVersion: String,
    osVersion: String?,
    userId: String,
    sessionId: String?,
    timestamp: Long,
    properties: String?,
): (SqlPreparedStatement) -> Unit = { statement ->
    statement.bindString(0, eventName)
    statement.bindString(1, appVersion)
    statement.bindString(2, osVersion)
    statement.bindString(3, userId)
    statement.bindString(4, sessionId)
    statement.bindLong(5, timestamp)
    statement.bindString(6, properties)
}
