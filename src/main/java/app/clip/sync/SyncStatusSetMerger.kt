package app.clip.sync

import app.sync.SyncState

object SyncStatusSetMerger {

    // Replaces the entry with the same request, or adds the new one if none matches.
    fun merge(statuses: Set<SyncState<*>>, newItem: SyncState<*>): Set<SyncState<*>> {
        // States match on request alone, so entries differing only in other fields are replaced.
        val existing: SyncState<*>? = statuses.find { it.request == newItem.request }
        return if (existing != null) {
            statuses - existing + newItem
        } else {
            statuses + newItem
        }
    }

}
