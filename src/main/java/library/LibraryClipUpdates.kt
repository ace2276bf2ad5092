package library

import app.clip.sync.PaginatedClipsSyncRequest
import app.clip.sync.RefreshState
import app.clipping.GameType
import app.clipping.LibraryState
import app.clipping.ProcessingBanner
import app.clip.sync.isCompleted
import app.clip2.ClipGalleryView
import app.localization.LocalizedStrings2
import app.sync.SyncState
import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.common.combine
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The library state: the header, the user's clips grouped by day, the filter panel, the selection
 * bar, the tutorial card, the onboarding banner and tip, the processing banner, the announcements, the pagination retry and the pull
 * to refresh state, rebuilt whenever one of them changes. The filter and selection state live
 * as long as the returned flow, which also applies the filters that the filter deep link sends;
 * the view model's sync managers run the actions.
 */
internal suspend fun LibraryDataSourceImpl.libraryStateFlow(
    strings: LocalizedStrings2,
    viewModel: LibraryViewModel,
): Flow<LibraryState> {
    val filterState = MutableStateFlow(ClipsFilterState())
    val selectionState = MutableStateFlow(ClipsSelectionState())
    val clipsActionHandler = ClipsActionHandler(strings, filterState, selectionState, viewModel)
    val headerActionHandler = HeaderActionHandler(filterState, selectionState, viewModel)
    val filterActionHandler = ClipsFilterActionHandler(filterState, viewModel)
    val selectionActionHandler = ClipsSelectionActionHandler(selectionState, filterState, viewModel, strings)

    val header = LibraryHeaderFlow(
        headerState,
        currentTime,
        viewModel.tooltipStatusFlow,
        viewModel.minimumFilteringUnlockClipCountFlow,
        viewModel.highlightReelsEnabledFlow,
        viewModel.bulkDeletionEnabledFlow,
        filterState,
    ) { button ->
        headerActionHandler(
            when (button) {
                LibraryButton.FilterButtonClicked -> HeaderAction.FILTER
                LibraryButton.ClipsSelectionButtonClicked -> HeaderAction.SELECT
            },
        )
    }(strings)
    val clipsState = LibraryClipsStateFlow(
        clipsFlow,
        viewModel.accountIdFlow,
        galleryState.map { it.syncState is SyncState.Pending },
        filterState,
        selectionState,
        viewModel.highlightedTabs,
        viewModel.enableLibraryDebugSettingsFlow,
        clipsActionHandler::invoke,
    )
    val filterOptions = FilterOptionsFlow(filterState, durationTime, listOf(GameType.Standard, GameType.Special)) { event ->
        filterActionHandler(
            when (event) {
                LibraryEvent.Empty -> ClipsFilterAction.FavoritesToggled
                LibraryEvent.Dismissed -> ClipsFilterAction.UnseenToggled
                is LibraryEvent.GameTypeToggled -> ClipsFilterAction.GameTypeToggled(event.gameType)
            },
        )
    }.build(strings)
    val clipsSelection = libraryClipsSelectionElementFlow(
        selectionState,
        filterState,
        currentTime,
        viewModel.tooltipStatusFlow,
        viewModel.minimumFilteringUnlockClipCountFlow,
        viewModel.highlightReelsEnabledFlow,
        viewModel.bulkDeletionEnabledFlow,
        selectionActionHandler::invoke,
    )(strings)
    val tutorial = TutorialFlow(
        currentTime,
        galleryState.map { it.syncState is SyncState.Success },
        filterState,
        selectionState,
        viewModel,
        tutorialVideos,
        TutorialActionHandler(viewModel),
    ).build()
    // The onboarding banner and tip show once the clip sync has succeeded, as the tutorial card does;
    // a pull to refresh or a page that succeeded also offers the tips from the first on.
    val clipsSynced = galleryState.map { it.syncState is SyncState.Success }
    // The view model's one shared collection of the clips, rather than another query of the data source per reader.
    @Suppress("UNCHECKED_CAST")
    val sharedClips = viewModel.sharedClipsFlow.map { it as List<ClipGalleryView> }
    val onboardingBanner = OnboardingBannerCombiner(clipsSynced, sharedClips, filterState, overlayState, headerState)(strings)
    val onboardingTip = flowOf(OnboardingTipsShuffler()(strings))
        .transformLatest(
            TipElementFlatMap(
                clipsSynced,
                onboardingBanner,
                SuccessfulSyncFlow(viewModel.refreshClipsSyncManager.stateFlow.filterIsInstance<SyncState<*>>()).onStart { SyncedClipsStartEmitter(this).emit() },
                SuccessfulSyncFlow(viewModel.paginatedClipsSyncManager.stateFlow.filterIsInstance<SyncState<*>>()).onStart { SyncedClipsStartEmitter(this).emit() },
                viewModel,
            )::invoke,
        )
        .flatMapLatest { tips ->
            combine(currentTime, clipsSynced, filterState, selectionState, ShowTipCondition(tips.size)::invoke)
                .distinctUntilChanged()
                .transformLatest(LibraryFlatMapLatest(viewModel, tips)::invoke)
        }
    val banners = combine(onboardingBanner, onboardingTip, sharedClips.map { processingBanner(strings, it) }, ::Triple)
    val announcements = PriveLinFlow(priveLin, selectionState, ServiceAnnouncementActionHandler(viewModel)).build(strings)
    // The refresh and pagination managers report each request's sync state on their state flows.
    val pullToRefresh = PullToRefreshStateFlow(
        viewModel.refreshClipsSyncManager.stateFlow.filterIsInstance<SyncState<RefreshState.PullToRefresh>?>()
            .onStart(::PullToRefreshFlowLambda),
        PullToRefreshActionHandler(viewModel),
    )
    val pagination = PaginationStateFlow(
        viewModel.paginatedClipsSyncManager.stateFlow.filterIsInstance<SyncState<PaginatedClipsSyncRequest>>(),
        PaginationActionHandler(viewModel),
    )(strings)
    // A filter sent by the filter deep link replaces the panel's filter while the library is shown.
    val deepLinkFilters = viewModel.clipsFilterReceiver.events
        .onEach { StateUpdater.updateState(it, filterState, viewModel.paginatedClipsSyncManager) }
        .map { }
        .onStart { emit(Unit) }
    val announcementsAndRefresh = combine(announcements, pullToRefresh, pagination, deepLinkFilters, banners) { priveLin, refresh, page, _, banner ->
        Pair(Triple(priveLin, refresh, page), banner)
    }
    return combine(
        header,
        clipsState(strings),
        filterOptions,
        clipsSelection,
        tutorial,
        announcementsAndRefresh,
        viewModel.widescreenModeEnabledFlow,
    ) { header, clips, filters, selection, tutorialCard, (announcementsAndPages, banner), isWidescreenMode ->
        val (priveLin, pullToRefreshState, paginationState) = announcementsAndPages
        LibraryState.Library(
            header = header,
            clipsState = clips,
            filterOptions = filters,
            priveLin = priveLin,
            onboardingBanner = banner.first,
            processingBanner = banner.third,
            clipsSelection = selection,
            paginationState = paginationState,
            pullToRefreshState = pullToRefreshState,
            tutorial = tutorialCard,
            onboardingTip = banner.second,
            isWidescreenMode = isWidescreenMode,
        )
    }
}

/**
 * The banner over the grid while clips of the library are still being processed (their upload not
 * yet completed), with their count; null when none is.
 */
private fun processingBanner(strings: LocalizedStrings2, clips: List<ClipGalleryView>): ProcessingBanner? {
    val processing = clips.count { it.originUploadStatus?.isCompleted() == false }
    if (processing == 0) return null
    val title = if (processing == 1) strings.resources.oneClipProcessing() else strings.resources.clipsProcessing(processing.toString())
    return ProcessingBanner(title, strings.resources.clipsDelayHint())
}
