/*
 * Serializable record of how long one clip was watched, with snake_case keys.
 */
package analytics3

import app.clip.sync.ClipType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the Kotlin class name, names this type when serialized.
 */
@Serializable
@SerialName("quatenor.fenrotix.analytics.data.ClipWatchedAnalytic")
data class ClipWatchedAnalytic(
    @SerialName("clip_id")
    val clipId: String,
    @SerialName("clip_type")
    val clipType: ClipType,
    @SerialName("ms_watched")
    val msWatched: Long
)
