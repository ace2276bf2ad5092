package app.clip.sync

/**
 * A syncer's log tag: "Sync_" followed by at most the first 10 characters of its class name.
 */
internal fun Any.syncTag(): String = "Sync_" + (this::class.simpleName?.take(10) ?: "QuateNor")
