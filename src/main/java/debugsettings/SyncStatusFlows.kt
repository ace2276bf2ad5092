package debugsettings

import kotlinx.coroutines.flow.Flow
import app.sync.ClipId

/**
 * The clips flows emit lists of ClipId and the count flows emit an Int.
 */
public interface SyncStatusFlows {
    public abstract fun clipsSyncStatusFlowA(): Flow<List<ClipId>>

    public abstract fun clipsSyncStatusFlowB(): Flow<List<ClipId>>

    public abstract fun clipsSyncStatusFlowF(): Flow<List<ClipId>>

    public abstract fun clipsSyncStatusFlowG(): Flow<List<ClipId>>

    public abstract fun countSyncStatusFlowH(): Flow<Int>

    public abstract fun clipsSyncStatusFlowK(): Flow<List<ClipId>>

    public abstract fun countSyncStatusFlowM(): Flow<Int>

    public abstract fun countSyncStatusFlowN(): Flow<Int>
}
