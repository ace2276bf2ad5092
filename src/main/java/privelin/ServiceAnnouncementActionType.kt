/*
 * Serializable action kind, used as the optional icon field of ServiceAnnouncementAction.
 */
package privelin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.privelin.ServiceAnnouncementActionType")
enum class ServiceAnnouncementActionType {
    Link,
    Navigation
}
