package library

import app.clip.sync.RefreshState
import app.sync.SyncState

/**
 * The gallery's last finished sync of items [T]: a success or a failure.
 */
internal data class GalleryState<T>(val syncState: SyncState<RefreshState.Idle>)
