/*
 * Sends a cabined-mode request and reports the outcome as a Result.
 */
package app.account.sync

interface SetCabinedModeSyncer {
    suspend fun setCabinedMode(cabinedMode: SetCabinedModeRequest): Result<Unit>
}
