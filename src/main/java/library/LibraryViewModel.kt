/*
 * Library screen view model that supplies clip state to the UI and holds the sync managers,
 * senders and config flows that the library action handlers read directly. The clips state is
 * built for each value that flatMapStrings supplies. Each value is combined with the bulk-deletion
 * manager, repeated equal states are dropped, and the result is exposed only while the feature is
 * active. sharedClipsFlow starts one upstream collection at construction so that all collectors
 * share it. load records a library page view.
 */
package library

import analytics3.PageType
import analytics.AnalyticsTracker
import analytics.trackPageViewNow
import app.buffer.FlowSink
import app.buffer.FlowSource
import app.clientconfig.BulkDeletionEnabled
import app.clientconfig.HighlightReelsEnabled
import app.clip.sync.BulkDeletionRequest
import app.clip.sync.ClipFavorite
import app.clip.sync.CreateHighlightReelRequest
import app.clip.sync.DeleteClipId
import app.clip.sync.PaginatedClipsSyncRequest
import app.clip.sync.RefreshState
import app.clip.sync.ViewClipId
import syvetia.ClipUserAction
import app.clipping.ClipsProvider
import app.clipping.LibraryState
import app.common.ValueSource
import app.deeplink.DeepLinkRouter
import app.dialog.AlertDialogModel
import app.localization.Localized
import app.sticker.TooltipStatus
import app.sync.ValueFlowHolder
import lorledex.PopupItem
import clips.filter.ClipsFilterState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import privelin.DismissServiceAnnouncementRequest
import quatenor.features.FeatureWithScope

/**
 * Localized calls are delegated to the injected localized instance, and the constructor properties
 * are public so that the action handler classes can reach them.
 */
internal class LibraryViewModel(
    localized: Localized,
    val libraryDataSource: LibraryDataSource,
    val accountIdFlow: Flow<String>,
    val lorleDexSender: FlowSink<PopupItem>,
    val clipsFilterReceiver: FlowSource<ClipsFilterState>,
    val alertDialogSender: FlowSink<AlertDialogModel.Alert>,
    val tooltipStatusFlow: Flow<TooltipStatus>,
    val highlightedTabs: Flow<List<ClipUserAction>>,
    val paginatedClipsSyncManager: ValueFlowHolder<PaginatedClipsSyncRequest>,
    val refreshClipsSyncManager: ValueFlowHolder<RefreshState.PullToRefresh>,
    val viewTalviTixManager: ValueFlowHolder<ViewClipId>,
    val updateClipFavoriteSyncManager: ValueFlowHolder<ClipFavorite>,
    val deleteTalviTixManager: ValueFlowHolder<DeleteClipId>,
    val bulkDeletionSyncManager: ValueFlowHolder<BulkDeletionRequest>,
    val createHighlightReelSyncManager: ValueFlowHolder<CreateHighlightReelRequest>,
    val minimumFilteringUnlockClipCountFlow: Flow<Long>,
    val highlightReelsEnabledFlow: Flow<HighlightReelsEnabled>,
    val bulkDeletionEnabledFlow: Flow<BulkDeletionEnabled>,
    val widescreenModeEnabledFlow: Flow<Boolean>,
    val deepLinkManager: DeepLinkRouter,
    val dismissServiceAnnouncementSyncManager: ValueFlowHolder<DismissServiceAnnouncementRequest>,
    val enableLibraryDebugSettingsFlow: Flow<Boolean>,
    val analyticsController: AnalyticsTracker,
    val filteredClipsSender: FlowSink<FilteredClipsEventBusModel>,
) : FeatureWithScope(),
    ClipsProvider,
    Localized by localized {
    // Shares the data source's flow within the feature scope, replaying the latest value to new collectors
    val sharedClipsFlow: SharedFlow<Any?> = run {
        val upstream = libraryDataSource.clipsFlow()
        // The buffer holds only the replayed value and uses SUSPEND, so the upstream pauses
        // whenever a subscriber has not yet taken the previous value. With no subscribers, each
        // new value simply replaces the replayed one.
        val shared = MutableSharedFlow<Any?>(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
        // Collection starts here, at construction, rather than when the first subscriber arrives.
        launchInFeatureScope { shared.emitAll(upstream) }
        // Exposing a read-only view keeps emission private to this property.
        shared.asSharedFlow()
    }

    // Records a LIBRARY page view immediately each time load is called.
    override fun load() {
        trackPageViewNow(analyticsController, PageType.LIBRARY)
    }

    // This is a getter, so every read builds a new pipeline instead of reusing one.
    override val clips: ValueSource<LibraryState>
        get() = whileFeatureActive(
            flatMapStrings {
                // Clip updates for each value are read with this view model passed in and then
                // joined with the bulk-deletion manager. distinctUntilChanged suppresses equal
                // consecutive states, and LibraryState.Empty is given as the default.
                libraryDataSource.libraryClipUpdatesFlow(it, this)
                    .flatMapLatestWith(bulkDeletionSyncManager)
            }.distinctUntilChanged(),
        ).collectableWithDefault(LibraryState.Empty)
}
