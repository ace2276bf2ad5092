/*
 * Assembles the library screen's data as flows. Per-user database queries run inside scopedFlow,
 * while the settings, sync, filter, announcement, tutorial and cabined-mode flows arrive through
 * the constructor. Clip lists follow the transcoding filter, and the unseen and total counts
 * derive from those queries. Gallery state passes only finished syncs. Each getter builds a new
 * flow chain on every access, and user scoping is delegated to userDataSource.
 */
package library

import account.service.ExternalAuthDataModel
import app.clip.sync.RefreshState
import app.clip2.ClipGalleryView
import app.clip2.ServiceAnnouncement
import app.clientconfig.PriveLinEnabled
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import app.sync.SyncState
import app.transcode.TranscodingSupport
import clips.isUnseen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import staticcontent2.TutorialVideo
import syvetia.AvailableActionsFlow
import syvetia.CabinedModeState
import syvetia.ClipUserAction
import app.clipping.LibraryState
import app.localization.LocalizedStrings2
import users.UserModel

internal class LibraryDataSourceImpl(
    userDataSource: ScopedUserDataImpl<LibraryDataSourceDatabases>,
    private val settingsFlow: Flow<UserModel>,
    private val syncStateFlow: Flow<SyncState<RefreshState.Idle>>,
    private val filterFlow: Flow<TranscodingSupport>,
    private val priveLinEnabledFlow: Flow<PriveLinEnabled>,
    private val tutorialVideosFlow: Flow<List<TutorialVideo>>,
    cabinedModeFlow: Flow<CabinedModeState>,
) : LibraryScreenSource, LibraryDataSource, ScopedUserSource<LibraryDataSourceDatabases> by userDataSource {

    /**
     * Re-queries the active clips whenever the filter emits, and flatMapLatest cancels the
     * previous query. The flag passed is true only when the filter is TranscodingSupport.Disabled.
     */
    val clipsFlow: Flow<List<ClipGalleryView>>
        get() = scopedFlow(emptyList()) { userData ->
            filterFlow.flatMapLatest { filterValue ->
                userData.data.clipGalleryViewDatabaseReader.getActiveClipGalleryViews(userData.accountId.value, filterValue is TranscodingSupport.Disabled)
            }
        }

    private val completedClipsCountFlow: Flow<Long>
        get() = scopedFlow(0L) { userData ->
            userData.data.clipGalleryViewDatabaseReader.countClipGalleryViews(userData.accountId.value)
        }

    /**
     * Counts only the clips whose viewed is false and that also pass isUnseen. For example, clips
     * with viewed false, false and true, all unseen, give 2.
     */
    private val unseenClipsCountFlow: Flow<Long>
        get() = clipsFlow.mapLatest { clips -> clips.count { it.viewed == false && it.isUnseen() }.toLong() }

    /**
     * Each emitted list of stored auths is converted, row by row, into ExternalAuthDataModel
     * values and wrapped in ExternalAuths.
     */
    private val externalAuthsFlow: Flow<ExternalAuthState>
        get() = scopedFlow(ExternalAuthState.Empty) { userData ->
            userData.data.externalAuthDatabaseTable.getExternalAuths(userData.accountId.value).flatMapLatest { externalAuthentications ->
                flowOf(
                    ExternalAuthState.ExternalAuths(
                        externalAuthentications.map { ExternalAuthDataModel(it.id, it.externalDisplayName, it.type, it.accountId) }
                    )
                )
            }
        }

    private val priveLinFlow: Flow<List<ServiceAnnouncement>>
        get() = scopedFlow(emptyList()) { userData ->
            priveLinEnabledFlow.flatMapLatest { isEnabled ->
                if (isEnabled.isEnabled == true) {
                    // The cutoff is now minus 86,400,000 ms, which is 24 hours. It is fixed when
                    // the enabled flag emits and is not advanced while the query is being
                    // observed.
                    val twentyFourHoursAgo = System.currentTimeMillis() - 86400000
                    userData.data.serviceAnnouncementDatabaseTable.observeAnnouncement(twentyFourHoursAgo).distinctUntilChanged()
                } else {
                    flowOf(emptyList())
                }
            }
        }

    /**
     * A new DisplayNameFlow wrapping settingsFlow is built on each access.
     */
    override val headerState: DisplayNameFlow
        get() = DisplayNameFlow(settingsFlow)

    override val overlayState: Flow<ExternalAuthState>
        get() = externalAuthsFlow

    override val tutorialVideos: Flow<List<TutorialVideo>>
        get() = tutorialVideosFlow

    // Only finished syncs (successful or failed) reach the gallery state.
    override val galleryState: Flow<GalleryState<ClipGalleryView>>
        get() = SuccessfullySyncedFlow(syncStateFlow)
            .cancellable()
            .distinctUntilChanged()
            .map { syncState -> GalleryState<ClipGalleryView>(syncState) }
            .onStart {
                // Runs before any upstream value, so collectors first see a Success(Idle) state
                // even if no sync has finished yet.
                emit(
                    GalleryState<ClipGalleryView>(SyncState.Success(RefreshState.Idle))
                )
            }

    /**
     * Exposes the unseen clip count, with consecutive equal counts dropped.
     */
    override val durationTime: Flow<Long>
        get() = unseenClipsCountFlow.distinctUntilChanged()

    /**
     * Exposes the total from countClipGalleryViews, with 0L given to scopedFlow.
     */
    override val currentTime: Flow<Long>
        get() = completedClipsCountFlow

    override val priveLin: Flow<List<ServiceAnnouncement>>
        get() = priveLinFlow

    /**
     * The actions offered on each clip (share, save to device), by cabined mode.
     */
    val highlightedTabs: Flow<List<ClipUserAction>> = AvailableActionsFlow(cabinedModeFlow)

    /**
     * Returns the same kind of per-access flow as the clipsFlow property.
     */
    override fun clipsFlow(): Flow<List<ClipGalleryView>> = clipsFlow

    /**
     * Delegates to libraryStateFlow with the given strings and view model.
     */
    override suspend fun libraryClipUpdatesFlow(strings: LocalizedStrings2, viewModel: LibraryViewModel): Flow<LibraryState> =
        libraryStateFlow(strings, viewModel)
}
