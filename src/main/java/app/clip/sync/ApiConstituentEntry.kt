/*
 * Serializable reference to a single constituent entry, carrying only its id.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.ApiConstituentEntry")
data class ApiConstituentEntry(
    val id: String,
)
