/*
 * Supplies the event store's query object, fetched anew for each insert, read and delete.
 */
package analytics2

import app.analytics.storage.AnalyticsEventQuery

fun interface DatabaseProvider {
    fun database(): AnalyticsEventQuery
}
