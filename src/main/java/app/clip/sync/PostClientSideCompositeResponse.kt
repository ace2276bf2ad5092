/*
 * Models a clip composite record decoded with kotlinx.serialization, holding game metadata, upload
 * status, flags and its sub-entries.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys type, transcoder, deleted, viewed and favorite map to renamed properties, and the
 * three flags become false when absent.
 */
@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.PostClientSideCompositeResponse")
data class PostClientSideCompositeResponse(
	val metadata: Metadata,
	val id: String,
	val namespace: String,
	val status: UploadStatus,
	val clientVersion: String,
	@SerialName("type") val clipType: ClipType,
	@SerialName("transcoder") val transcoderType: TranscoderType,
	val createdAt: String,
	@SerialName("deleted") val isDeleted: Boolean = false,
	@SerialName("viewed") val isViewed: Boolean = false,
	@SerialName("favorite") val isFavorited: Boolean = false,
	val displayName: String,
	val subEntries: List<ApiConstituentEntry>,
) {

	/**
	 * productId and eventType decode to null when missing, while the game fields are required.
	 */
	@Serializable
	@SerialName("quatenor.fenrotix.sync.gallery.PostClientSideCompositeResponse.Metadata")
	data class Metadata(
		val gameName: String,
		val gamePlatform: String,
		val gameVersion: String,
		val productId: String? = null,
		val eventType: String? = null,
	)

}
