package library

import app.clip.sync.PaginatedClipsSyncRequest
import app.clip.sync.RefreshState
import app.clipping.GameType
import app.clipping.LibraryState
import app.localization.LocalizedStrings2
import app.sync.SyncState
import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.common.combine
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * The library state: the header, the user's clips grouped by day, the filter panel, the selection
 * bar, the tutorial card, the announcements, the pagination retry and the pull to refresh state, rebuilt whenever one of them changes. The filter and selection state live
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
    val announcementsAndRefresh = combine(announcements, pullToRefresh, pagination, deepLinkFilters) { priveLin, refresh, page, _ ->
        Triple(priveLin, refresh, page)
    }
    return combine(
        header,
        clipsState(strings),
        filterOptions,
        clipsSelection,
        tutorial,
        announcementsAndRefresh,
        viewModel.widescreenModeEnabledFlow,
    ) { header, clips, filters, selection, tutorialCard, (priveLin, pullToRefreshState, paginationState), isWidescreenMode ->
        LibraryState.Library(
            header = header,
            clipsState = clips,
            filterOptions = filters,
            priveLin = priveLin,
            onboardingBanner = null,
            processingBanner = null,
            clipsSelection = selection,
            paginationState = paginationState,
            pullToRefreshState = pullToRefreshState,
            tutorial = tutorialCard,
            onboardingTip = null,
            isWidescreenMode = isWidescreenMode,
        )
    }
}
