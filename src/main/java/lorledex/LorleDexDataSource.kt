/*
 * Serves clip popup data. Sticker lists come from the user-scoped sticker table, gated by a flag
 * flow, and every other observe call is passed straight to the delegate. Scoped-user behaviour is
 * delegated to the given ScopedUserDataImpl, which is the same object that builds the sticker
 * flow.
 */
package lorledex

import app.clientconfig.AccessStatus
import app.clientconfig.LorleDexState
import app.clientconfig.LorleDexUserProfile
import app.clientconfig.SubscriptionStatus
import app.clip2.StickerModel
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import app.transcode.TranscodingSupport
import syvetia.CabinedModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class LorleDexDataSource(
    private val delegate: LorleDexDataSourceImpl,
    private val enableFakeEmptyStickersFlow: Flow<Boolean>,
    private val scopedSource: ScopedUserDataImpl<LorleDexDataSourceDatabases>
) : ClipDataSource, ScopedUserSource<LorleDexDataSourceDatabases> by scopedSource {
    override fun observeClipList(clipId: String): Flow<List<StickerModel>> {
        // Passes emptyList() to scopedFlow as its default value, and the lambda reads stickerTable
        // from the data of the argument it receives.
        return scopedSource.scopedFlow(emptyList()) {
            // flatMapLatest cancels the previous inner flow on each flag change. Toggling the flag
            // therefore switches between the real table and a fixed empty list, with no leftover
            // emissions.
            enableFakeEmptyStickersFlow.flatMapLatest { enableFakeEmptyStickers ->
                if (!enableFakeEmptyStickers) {
                    it.data
                        .stickerTable
                        .observeClips(clipId)
                } else {
                    // While the flag is true, a single empty list is emitted and the table is not
                    // queried.
                    flowOf(emptyList())
                }
            }
        }
    }

    override fun observeProfile(): Flow<LorleDexUserProfile> {
        return delegate.observeProfile()
    }

    override fun observeSettings(): Flow<LorleDexModel> {
        return delegate.observeSettings()
    }

    override fun observeState(): Flow<LorleDexState> {
        return delegate.observeState()
    }

    override fun observeSubscription(): Flow<SubscriptionStatus> {
        return delegate.observeSubscription()
    }

    override fun observeAccess(): Flow<AccessStatus> {
        return delegate.observeAccess()
    }

    override fun observeLastUpdated(): Flow<Long> {
        return delegate.observeLastUpdated()
    }

    override fun observeFeatures(): Flow<TranscodingSupport> {
        return delegate.observeFeatures()
    }

    override fun observeConfig(): Flow<CabinedModeState> {
        return delegate.observeConfig()
    }

    override fun observeSeekPosition(): Flow<Long> {
        return delegate.observeSeekPosition()
    }
}
