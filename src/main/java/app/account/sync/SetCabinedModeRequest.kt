/*
 * Serializable request body holding the cabined-mode flag and a reason.
 */
package app.account.sync

import kotlinx.serialization.Serializable

@Serializable
data class SetCabinedModeRequest(
    @kotlinx.serialization.Required
    val reason: String = "ClientDebugRequest",
    val cabinedMode: Boolean
)
