/*
 * Defines a closed set of serializable gallery media events (update, delete and expire) that
 * kotlinx.serialization encodes polymorphically, using each subclass's SerialName as its type tag.
 * Each event carries namespace, accountId, mediaId and sendAt. Unknown JSON keys are ignored when
 * decoding, and absent optional fields take their defaults.
 */
package gallery.event

import app.clip.sync.EditedMediaMetadata
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * Represents an event for a media item in a gallery.
 *
 * The events can be updates, deletions, or expirations of media.
 *
 * @property mediaId The unique identifier of the media item impacted by the event.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName(value = "quatenor.fenrotix.lannelio.GalleryEvent")
@JsonIgnoreUnknownKeys
public sealed class GalleryEvent {
    /**
     * Abstract here so code holding any GalleryEvent can read the affected media without matching
     * on its subtype.
     */
    public abstract val mediaId: String

    /**
     * When decoding, absent keys become uploadStatus Unknown, permission Public and editMetadata
     * null.
     */
    @Serializable
    @SerialName(value = "social.gallery.v1.MEDIA_UPDATE")
    @JsonIgnoreUnknownKeys
    public data class Update(
        val namespace: String,
        val accountId: String,
        override val mediaId: String,
        val sendAt: String,
        val uploadStatus: UploadStatus = UploadStatus.Unknown,
        val permission: Relationship = Relationship.Public,
        val editMetadata: EditedMediaMetadata? = null,
    ) : GalleryEvent()

    /**
     * Carries only the shared identifying fields and sendAt, with no upload or permission data.
     */
    @Serializable
    @SerialName(value = "social.gallery.v1.MEDIA_DELETE")
    @JsonIgnoreUnknownKeys
    public data class Delete(
        val namespace: String,
        val accountId: String,
        override val mediaId: String,
        val sendAt: String,
    ) : GalleryEvent()

    /**
     * isUploadComplete has no default, so input without it fails to decode, while a missing
     * uploadStatus becomes Unknown.
     */
    @Serializable
    @SerialName(value = "social.gallery.v1.MEDIA_EXPIRE")
    @JsonIgnoreUnknownKeys
    public data class Expire(
        val namespace: String,
        val accountId: String,
        override val mediaId: String,
        val sendAt: String,
        val uploadStatus: UploadStatus = UploadStatus.Unknown,
        val isUploadComplete: Boolean,
    ) : GalleryEvent()
}
