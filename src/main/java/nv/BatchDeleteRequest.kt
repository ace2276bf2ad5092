/*
 * A kotlinx-serializable data class holding a list of string ids.
 */
package nv

import kotlinx.serialization.Serializable

@Serializable
data class BatchDeleteRequest(
    val ids: List<String>
)
