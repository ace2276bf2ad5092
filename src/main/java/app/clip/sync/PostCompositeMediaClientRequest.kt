/*
 * A serializable data class whose properties are encoded under the given SerialName keys. Viewed
 * and favorite default to false, so input lacking them still decodes, while the other four fields
 * are required.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.PostCompositeMediaClientRequest")
data class PostCompositeMediaClientRequest(
    @SerialName("viewed") val isViewed: Boolean = false,
    @SerialName("favorite") val isFavorite: Boolean = false,
    @SerialName("displayName") val displayName: String,
    @SerialName("metadata") val metadata: PostClientSideCompositeResponse.Metadata,
    @SerialName("subEntries") val subEntries: List<ApiConstituentEntry>,
    @SerialName("clientVersion") val clientVersion: String,
)
