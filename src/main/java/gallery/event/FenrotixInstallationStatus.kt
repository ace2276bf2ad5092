package gallery.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The app installation status of a Fenrotix Event */
@Serializable
@SerialName("quatenor.fenrotix.lannelio.FenrotixInstallationStatus")
data class FenrotixInstallationStatus(
    val accountId: String,
    val isInstalled: Boolean
)
