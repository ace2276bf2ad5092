package app.account.sync

/**
 * The cabined mode change, under the name the debug settings use.
 */
typealias SetCabinedModeSyncManager = SetCabinedModeSyncManagerImpl
