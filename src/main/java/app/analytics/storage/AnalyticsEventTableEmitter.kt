/*
 * Gives the table name to the callback, so insert's notifyQueries reaches that table's listeners.
 */
package app.analytics.storage

internal fun analyticsEventTableEmitter(): (((String) -> Unit) -> Unit) = { emitter ->
    emitter("AnalyticsEventModel")
}
