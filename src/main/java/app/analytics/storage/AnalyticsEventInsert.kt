package app.analytics.storage

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds parameters 0 to 6 in this order; id is not bound here.
 */
internal fun analyticsEventInsert(
    eventName: String,
    appVersion: String,
    osVersion: String?,
    userId: String,
    sessionId: String?,
    timestamp: Long,
    properties: String?,
): (SqlPreparedStatement) -> Unit = { statement ->
    statement.e(0, eventName)
    statement.e(1, appVersion)
    statement.e(2, osVersion)
    statement.e(3, userId)
    statement.e(4, sessionId)
    statement.b(5, timestamp)
    statement.e(6, properties)
}
