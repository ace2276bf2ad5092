package clips.sync

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Receives the end of each clip resync.
 */
class ClipResyncCompletionReceiver {
    val completions = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
