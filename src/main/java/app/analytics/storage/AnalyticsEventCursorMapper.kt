/*
 * Turns one row of the AnalyticsEventModel SELECT into a model by reading columns 0 to 7 in order
 * and handing them to the factory.
 */
package app.analytics.storage

import app.cash.sqldelight.db.SqlCursor

/**
 * Any NULL column makes its !! throw.
 */
internal fun analyticsEventCursorMapper(
    factory: (
        Long,
        String,
        String,
        String,
        String,
        String,
        Long,
        String,
    ) -> AnalyticsEventModel =
        AnalyticsEventModelFactory,
): (SqlCursor) -> AnalyticsEventModel = { cursor ->
    factory(
        cursor.getLong(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getLong(6)!!,
        cursor.getString(7)!!,
    )
}
