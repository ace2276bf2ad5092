/*
 * Models a serializable list of message boxes, each holding an optional installation status and an
 * optional gallery event that default to null, plus a sealed payload type wrapping one such value.
 */
package gallery.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A list of MessageBox items */
@Serializable
@SerialName("quatenor.fenrotix.lannelio.MessageBoxes")
data class MessageBoxes(val messageBoxes: List<MessageBox> = emptyList()) {
    /** An individual message box */
    @Serializable
    @SerialName("quatenor.fenrotix.lannelio.MessageBoxes.MessageBox")
    data class MessageBox(
        val fenrotixInstallationStatus: FenrotixInstallationStatus? = null,
        val galleryEvent: GalleryEvent? = null,
    ) {
        /** An abstraction to help get/use the value */
        sealed class MessageBoxPayload {
            /**
             * Singleton case that carries no value, for a box with neither field set.
             */
            object EmptyPayload : MessageBoxPayload()
            data class FenrotixInstallationStatusPayload(val value: FenrotixInstallationStatus) : MessageBoxPayload()
            data class GalleryEventPayload(val value: GalleryEvent) : MessageBoxPayload()
        }
    }
}
