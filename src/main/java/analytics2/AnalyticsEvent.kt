/*
 * Names an analytics event and carries its JSON properties, empty until set.
 */
package analytics2

import kotlinx.serialization.json.JsonObject

open class AnalyticsEvent(val eventName: String) {
    var properties: JsonObject = JsonObject(emptyMap())
}
