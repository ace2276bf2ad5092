/*
 * The default factory for analyticsEventCursorMapper takes the eight column values by position and
 * passes them by name to AnalyticsEventModel, so swapping two String parameters here would
 * silently mix fields.
 */
package app.analytics.storage

public val AnalyticsEventModelFactory: (
    Long,
    String,
    String,
    String,
    String,
    String,
    Long,
    String,
) -> AnalyticsEventModel =
    { id, eventName, appVersion, osVersion, userId, sessionId, timeStamp, properties ->
        AnalyticsEventModel(
            id = id,
            eventName = eventName,
            appVersion = appVersion,
            osVersion = osVersion,
            userId = userId,
            sessionId = sessionId,
            timeStamp = timeStamp,
            properties = properties,
        )
    }
