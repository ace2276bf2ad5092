/*
 * Binds each id at its iteration index, from 0, filling deleteBatch's IN placeholders.
 */
package app.analytics.storage

import app.cash.sqldelight.db.SqlPreparedStatement

internal fun analyticsEventIdsBinder(ids: Collection<Long>): (SqlPreparedStatement) -> Unit = { statement ->
    ids.forEachIndexed { index, id ->
        statement.bindLong(index, id)
    }
}
