package analytics2

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.encodeToJsonElement
import app.common.debug
import io.ktor.http.HttpStatusCode
import app.analytics.storage.AnalyticsEventModel

class BatchedAnalyticsClient(
    private val properties: AnalyticsProperties,
    private val database: DatabaseProvider,
    private val submitter: BatchSubmitter
) : EventTracker {

    companion object {
        private const val LOG_TAG: String = "Analytics"
    }

    // region EventTracker

    override fun trackEvent(event: AnalyticsEvent, userId: String?, sessionId: String, timestampMs: Long) {
        val database = database.database()
        database.insert(
            eventName = event.eventName,
            osVersion = properties.platformVersion,
            appVersion = properties.appVersion,
            userId = userId,
            sessionId = sessionId,
            timeStamp = timestampMs,
            properties = Json.encodeToString(event.properties),
        )
    }

    // endregion


    suspend fun postEventBatch(isRetry: Boolean) {
        val database = database.database()
        // Reads every stored row. Rows inserted after this read are left for a later call.
        val events = database.getAll().executeAsList()
        // Submit events in batches, grouped by the fields below.
        // The grouped key will be treated as a single batch submission:
        //  (1) appVersion
        //  (2) userId
        //  (3) sessionID
        // Note that this implies that if there are more than 1 app version, or user id, or session id, we'll be submitting in multiple batches
        val eventsByBatch = events.groupBy(keySelector = { BatchKey(appVersion = it.appVersion, userId = it.userId, sessionId = it.sessionId) })
        val batches = eventsByBatch
            .map { e -> Pair(e.key, e.value.map { it.asPayload(properties) })  }

        // Each batch is submitted and deleted on its own. A failed batch stays stored, and earlier
        // successful deletions are kept.
        for ((batchKey, batch) in batches) {
            val response = submitter.submit(batch, batchKey, isRetry)
            debug(LOG_TAG, "Posting analytics events", "batchKey" to batchKey, "response" to response)
            // Only batches whose response passes this check are removed. All others remain for the
            // next call.
            if (response.status == HttpStatusCode.OK) {
                eventsByBatch[batchKey]?.let {
                    // successfully submitted so delete from local database
                    debug(LOG_TAG, "Removing events from the db after successful submission.", "count" to it.size)
                    // Delete in chunks of at most 999 ids per statement
                    it.chunked(999).forEach { chunk ->
                        this.database.database().deleteBatch(chunk.map { event -> event.id })
                    }
                }
            }
        }
    }


    // region Helpers

    fun AnalyticsEventModel.asPayload(analyticsProperties: AnalyticsProperties): Map<String, JsonElement> {
        val payload = mapOf(
            "EventName" to eventName,
            "Device" to analyticsProperties.device,
            "Platform" to analyticsProperties.platform.toString(),
            "OSVersion" to analyticsProperties.platformVersion
        ).mapValues { Json.encodeToJsonElement(it.value) }

        // The event's own properties are merged last, so same-named keys such as "EventName" or
        // "TimestampMs" are overwritten. The stored string must decode to a JSON object.
        return payload.toMutableMap().apply {
            this["TimestampMs"] = Json.encodeToJsonElement(timeStamp)
            putAll(
                Json.decodeFromString<Map<String, JsonElement>>(properties)
            )
        }.toMap()
    }


    // endregion
}
