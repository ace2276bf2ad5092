/*
 * Serializable shape of one announcement. JSON "body" maps to message, and "isRepeatable" maps to
 * repeatable, which defaults to false. The action field is null when absent.
 */
package privelin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.privelin.ServiceAnnouncementResponse")
data class ServiceAnnouncementResponse(
    val id: String,
    val title: String,
    @SerialName("body") val message: String,
    @SerialName("isRepeatable") val repeatable: Boolean = false,
    val action: ServiceAnnouncementAction? = null
) {
    /**
     * Every action field is nullable and defaults to null, so an empty JSON object decodes to an
     * action with nothing set.
     */
    @Serializable
    @SerialName("quatenor.fenrotix.sync.fenrotix.privelin.ServiceAnnouncementResponse.ServiceAnnouncementAction")
    data class ServiceAnnouncementAction(
        val text: String? = null,
        val url: String? = null,
        val icon: ServiceAnnouncementActionType? = null
    )
}
