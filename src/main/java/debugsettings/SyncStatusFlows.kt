/*
 * Declares streams of clip sync state: ClipId lists for the completed, initialized, processing,
 * error and blocked states, plus counts of edited, unviewed and favorite clips.
 */
package debugsettings

import kotlinx.coroutines.flow.Flow
import app.sync.ClipId

public interface SyncStatusFlows {
    public abstract fun completedClipsFlow(): Flow<List<ClipId>>

    public abstract fun initializedClipsFlow(): Flow<List<ClipId>>

    public abstract fun processingClipsFlow(): Flow<List<ClipId>>

    public abstract fun errorClipsFlow(): Flow<List<ClipId>>

    public abstract fun editedClipsCountFlow(): Flow<Int>

    public abstract fun blockedClipsFlow(): Flow<List<ClipId>>

    public abstract fun unviewedClipsCountFlow(): Flow<Int>

    public abstract fun favoriteClipsCountFlow(): Flow<Int>
}
