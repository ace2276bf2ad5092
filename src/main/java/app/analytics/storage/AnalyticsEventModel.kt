/*
 * One stored analytics event, with its properties in the column positions that the cursor mapper
 * reads.
 */
package app.analytics.storage

public data class AnalyticsEventModel(
    public val id: Long,
    public val eventName: String,
    public val appVersion: String,
    public val osVersion: String,
    public val userId: String,
    public val sessionId: String,
    public val timeStamp: Long,
    public val properties: String,
)
