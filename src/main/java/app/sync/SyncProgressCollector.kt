package app.sync

/**
 * Receives a running sync's progress, from 0 to 1.
 */
typealias SyncProgressCollector = suspend (Float) -> Unit
