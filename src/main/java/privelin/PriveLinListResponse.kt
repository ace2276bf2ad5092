/*
 * Serializable wrapper for the announcement list; the JSON key "announcements" maps to priveLin,
 * and a missing key decodes as an empty list.
 */
package privelin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.privelin.PriveLinListResponse")
data class PriveLinListResponse(
    @SerialName("announcements") val priveLin: List<ServiceAnnouncementResponse> = emptyList()
)
