/*
 * Clip overlay view model. It mirrors the data source's settings flow into lorleDexModelFlow,
 * derives lorleDexActions from that flow, and builds the player overlay state from the same model.
 * Localized and ScopedUserSource calls are forwarded to the constructor's delegates. The sealed
 * classes describe what the view shows, the one-shot effects it receives, and the edit and save
 * choices fed back to it. Releasing the feature publishes MuteState(true) on the shared mute bus.
 */
package lorledex

import analytics.AnalyticsControllerImpl
import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.clip.ClipCallbacks
import app.clip.OverlayState
import app.clip.sync.ClipLoadErrorHandler
import app.clip.sync.ClipType
import app.clip.sync.ErrorNotifyingScope
import app.clip.sync.MarkClipViewedWorker
import app.clip.sync.NotifyingClipScope
import app.clip.sync.PaginatedClipsSyncManagerImpl
import app.clip.sync.UpdateTalviTixManagerImpl
import app.clip.sync.UserClipDownloader
import app.clip2.ClipQueryProvider
import app.common.ValueSource
import app.dialog.AlertDialogModel
import app.localization.Localized
import reward.RewardSyncManagerImpl
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import clips.filter.ClipsFilterState
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onEach
import analytics3.PageType
import login.callback.AuthCallback
import quatenor.features.FeatureWithScope
import sticker.StickerSyncHandler
import solvarel.TranscodeTalviTixManagerImpl

/**
 * The internal vals can be read anywhere in this module, including by the mapper that player hands
 * this view model to.
 */
class LorleDexViewModel internal constructor(
    localized: Localized,
    databaseTablesUserScoped: ScopedUserDataImpl<ClipQueryProvider>,
    internal val lorleDexDataSource: ClipDataSource,
    internal val analyticsController: AnalyticsControllerImpl,
    internal val muteStateEventBus: MutableStateFlow<MuteState>,
    internal val notificationEventBusSender: DropLatestFlow<NotificationEventBusModel>,
    internal val lorleDexEventBusSender: SharedBufferFlow<PopupItem>,
    internal val alertDialogSender: DropLatestFlow<AlertDialogModel.Alert>,
    internal val deleteTalviTixManager: ErrorNotifyingScope,
    internal val updateClipFavoriteSyncManager: NotifyingClipScope,
    internal val updateTalviTixManager: UpdateTalviTixManagerImpl,
    internal val userTalviTixManager: ClipLoadErrorHandler,
    internal val stickerSyncManager: StickerSyncHandler,
    internal val viewTalviTixManager: MarkClipViewedWorker,
    internal val rewardSyncManager: RewardSyncManagerImpl,
    internal val accountIdFlow: Flow<String>,
    internal val downloadTalviTixManager: UserClipDownloader,
    internal val transcodeTalviTixManager: TranscodeTalviTixManagerImpl,
    internal val paginatedClipsSyncManager: PaginatedClipsSyncManagerImpl,
) : FeatureWithScope(),
    ClipCallbacks,
    Localized by localized,
    ScopedUserSource<ClipQueryProvider> by databaseTablesUserScoped {
    /**
     * Callers get a read-only view; only the collector launched in init writes the backing state.
     */
    val lorleDexModelFlow: StateFlow<LorleDexModel?>
    /**
     * Built from the same model flow, so it follows each model update.
     */
    val lorleDexActions: ClipInfoFlow

    /**
     * lorleDexModelFlow stays null until the settings flow first emits. Readers must treat null
     * as "no model yet".
     */
    init {
        val settingsFlow = lorleDexDataSource.lorleDexViewFlow()
        // Writes go through this private MutableStateFlow, and asStateFlow exposes it without a
        // setter, so outside code cannot replace the model.
        val lorleDexModelState = MutableStateFlow<LorleDexModel?>(null)
        // Mirror the data source into a state flow collected in this feature's scope.
        launchInFeatureScope { settingsFlow.collect { lorleDexModelState.value = it } }
        lorleDexModelFlow = lorleDexModelState.asStateFlow()
        // This must come after lorleDexModelFlow is assigned, because ClipInfoFlow is built from
        // that val.
        lorleDexActions = ClipInfoFlow(lorleDexModelFlow)
    }

    /**
     * Shown carries what the overlay needs to display one clip. Hidden is also emitted first by
     * the player pipeline, before the model yields a context.
     */
    sealed class ViewState {
        data class Shown(
            val stableId: String,
            val originClipId: String?,
            val route: PopupItem.Route,
            val isSwipeableClipsEnabled: Boolean,
            val isTutorialVideo: Boolean,
            val isReadOnly: Boolean,
            val isWidescreenModeEnabled: Boolean,
            val clipFilterState: ClipsFilterState,
        ) : ViewState()

        object Hidden : ViewState()
    }

    /**
     * The Share fields are copied one-to-one from a PreparedClipModel by ClipPreparedHandler.
     * Preview's pendingEdits is nullable.
     */
    sealed class ViewEffect {
        data class Share(
            val clipId: String,
            val clipType: ClipType,
            val clipGameName: String,
            val filePath: String,
            val size: Double,
            val isFromQuickShare: Boolean,
        ) : ViewEffect()

        data class Preview(val pendingEdits: ClipEditInfo?) : ViewEffect()
        object Dismiss : ViewEffect()
    }

    /**
     * SaveEdits may carry a null editInfo. SaveToDevice carries the AuthCallback used as its
     * device-save handler.
     */
    sealed class EditAction {
        data class SaveEdits(val editInfo: ClipEditInfo?) : EditAction()
        data class SaveToDevice(val saveToDeviceHandler: AuthCallback) : EditAction()
        object DiscardEdits : EditAction()
    }

    /**
     * ClipPreparedHandler casts its save action to SaveToShare to read isQuickShare, so it must be
     * given that subtype. SaveCancel and SaveToDevice would make that cast throw.
     */
    sealed class SaveAction {
        data class SaveToShare(val isQuickShare: Boolean) : SaveAction()
        data class SaveToDevice(
            val isQuickSave: Boolean,
            val saveToDeviceHandler: AuthCallback,
        ) : SaveAction()

        object SaveCancel : SaveAction()
    }

    /**
     * Order matters here. distinctUntilChanged stops equal contexts from restarting the inner
     * flow. The first onStart sends a null context ahead of any model, so collectors get a value
     * right away. flatMapLatest cancels the previous inner flow whenever the context changes.
     * lorleDexState is reset on every new collection. OverlayState.Hidden is the value seen
     * before anything is emitted.
     */
    override val player: ValueSource<OverlayState> get() {
        val lorleDexState = MutableStateFlow<(() -> Unit)?>(null)

        // Each read of player runs this getter again, building a new pipeline with its own
        // PageType state flow. Callers should therefore keep the returned source rather than
        // re-read the property.
        return MappedLorleDexStateFlow(lorleDexModelFlow)
            .distinctUntilChanged()
            .onStart { emit(ViewState.Hidden) }
            .flatMapLatest { context -> context.mapToClipEditInfoStateFlow(this@LorleDexViewModel) }
            .onStart { lorleDexState.value = null }
            .onEach(LorleDexClosedEffect(MutableStateFlow<PageType?>(null), this))
            .whileFeatureActive()
            .collectableWithDefault(OverlayState.Hidden)
    }

    /**
     * Replaces the shared mute state with MuteState(true), so every collector of muteStateEventBus
     * sees it once the feature is released.
     */
    override fun release() {
        muteStateEventBus.value = MuteState(true)
    }
}
