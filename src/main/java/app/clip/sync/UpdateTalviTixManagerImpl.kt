/*
 * Syncs clip updates through an injected action, wraps each sync in in-app notifications, and
 * reports whether a clip is being saved. performSync hands each request to sync, which emits a
 * saving notification, runs the action, then emits a saved notification. onSyncFailed emits a
 * failure notification built from the current locale. Separately, request states from the
 * inherited observeRequests are folded into savingStates, one per request, and observeSaveState
 * reduces that set to Saving or NotSaving for one clip id.
 */
package app.clip.sync

import app.buffer.DropLatestFlow
import kotlinx.coroutines.Dispatchers
import app.buffer.NotificationEventSender
import kotlinx.coroutines.flow.distinctUntilChanged
import inappnotifications.NotificationEventBusModel
import app.localization.Localized
import app.mapper.toViewState
import app.notification.NotificationViewState
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import app.sync.SyncState
import app.sync.UpdateClipAction
import app.sync.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.scan

/**
 * Localization and the user source are delegated to scope5Source and upstream; upstream also goes,
 * with Dispatchers.IO, to ScopedLaunchHolder.
 */
class UpdateTalviTixManagerImpl(
    syncAction: UpdateClipAction,
    notificationEventSender: NotificationEventSender,
    scope5Source: Localized,
    private val upstream: ScopedUserDataImpl<Unit>,
) :
    ScopedLaunchHolder<UpdateClipModel, UserData<*>>(upstream, Dispatchers.IO),
    ClipSaveStatusRepository,
    Localized by scope5Source,
    ScopedUserSource<Unit> by upstream {
    /**
     * UpdateClipAction is held as a plain suspend function from UpdateClipModel to String, invoked
     * once per sync.
     */
    private val syncAction: suspend (UpdateClipModel) -> String = syncAction
    private val notificationEvents: DropLatestFlow<NotificationEventBusModel> = notificationEventSender

    // Keeps the latest sync state of each clip model.
    private val savingStates: Flow<Set<SyncState<UpdateClipModel>>> =
        observeRequests()
            .scan(emptySet<SyncState<UpdateClipModel>>()) { states, state ->
                states.filterNot { it.request == state.request }.toSet() + state
            }
            .shareInScope(emptySet(), SharingStarted.Eagerly, 1)

    /**
     * Turns each savingStates snapshot into a SaveState for one clipId. The scan replaces any
     * state with an equal request, so for request A with originClipId X, {Pending(A)} followed by
     * a non-pending state for A leaves no Pending and X flips from Saving to NotSaving.
     */
    private class UpdateStatusFlow(
        private val source: Flow<Set<SyncState<UpdateClipModel>>>,
        private val clipId: String,
    ) : Flow<ClipSaveStatusRepository.SaveState> {
        private class UpdateStatusCollector(
            private val collector: FlowCollector<ClipSaveStatusRepository.SaveState>,
            private val clipId: String,
        ) : FlowCollector<Set<SyncState<UpdateClipModel>>> {
            override suspend fun emit(value: Set<SyncState<UpdateClipModel>>) {
                // Saving wins if any pending state targets this clip, even when its other requests
                // have finished; an empty set gives NotSaving.
                val updatedStatus =
                    if (
                        value.any {
                            it.request.originClipId == clipId && it is SyncState.Pending
                        }
                    ) {
                        ClipSaveStatusRepository.SaveState.Saving
                    } else {
                        ClipSaveStatusRepository.SaveState.NotSaving
                    }
                collector.emit(updatedStatus)
            }
        }

        override suspend fun collect(collector: FlowCollector<ClipSaveStatusRepository.SaveState>) {
            source.collect(UpdateStatusCollector(collector, clipId))
        }
    }

    override fun observeSaveState(clipId: String): Flow<ClipSaveStatusRepository.SaveState> {
        // Every new set emits a status, so distinctUntilChanged drops repeats when this clip's
        // status is unchanged.
        return UpdateStatusFlow(savingStates, clipId).distinctUntilChanged()
    }

    override fun onSyncFailed(
        model: UpdateClipModel,
        userData: UserData<*>?,
        error: Throwable,
    ) {
        // The failure text comes only from the current locale's view state; referenceId ties it to
        // the clip.
        val viewState = currentLocale().toViewState()
        notificationEvents.emit(
            NotificationEventBusModel(
                title = viewState.title,
                body = viewState.body,
                icon = viewState.icon,
                duration = viewState.duration,
                navigationType = viewState.navigationType,
                referenceId = model.originClipId,
            ),
        )
    }

    override suspend fun performSync(
        request: UpdateClipModel,
        userData: UserData<*>,
    ) {
        sync(request)
    }

    suspend fun sync(request: UpdateClipModel) {
        // Duration Long.MAX_VALUE makes the saving notification's display time effectively
        // unbounded.
        notificationEvents.emit(
            NotificationEventBusModel(
                title = currentLocale().resources.savingClipTitle(),
                body = NotificationViewState.NotificationBody.EmptyBody,
                icon = NotificationViewState.NotificationIcon.NoIcon,
                duration = Long.MAX_VALUE,
                navigationType = null,
                referenceId = request.originClipId,
            ),
        )
        // If the action throws, the exception leaves sync here and the saved notification below is
        // never emitted.
        syncAction(request)
        // Duration is omitted, so the model's default applies; referenceId matches the saving
        // notification's.
        notificationEvents.emit(
            NotificationEventBusModel(
                title = currentLocale().resources.clipSavedTitle(),
                body = null,
                icon = NotificationViewState.NotificationIcon.NoIcon,
                navigationType = null,
                referenceId = request.originClipId,
            ),
        )
    }
}
