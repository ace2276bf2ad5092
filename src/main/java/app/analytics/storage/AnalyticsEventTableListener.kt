/*
 * Gives the table name to the callback, so deleteBatch's notifyQueries reaches that table's
 * listeners.
 */
package app.analytics.storage

internal fun analyticsEventTableListener(): (((String) -> Unit) -> Unit) = { listener ->
    listener("AnalyticsEventModel")
}
