package library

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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The library state: the header, the user's clips grouped by day, the filter panel, the selection
 * bar, the tutorial card, the announcements and the pull to refresh handler, rebuilt whenever one of them changes. The filter and selection state live
 * as long as the returned flow; the view model's sync managers run the actions.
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
    val pullToRefresh = PullToRefreshStateFlow(
        flowOf<SyncState<RefreshState.PullToRefresh>?>(null),
        PullToRefreshActionHandler(viewModel),
    )
    val announcementsAndRefresh = combine(announcements, pullToRefresh) { priveLin, refresh -> priveLin to refresh }
    return combine(
        header,
        clipsState(strings),
        filterOptions,
        clipsSelection,
        tutorial,
        announcementsAndRefresh,
        viewModel.widescreenModeEnabledFlow,
    ) { header, clips, filters, selection, tutorialCard, (priveLin, pullToRefreshState), isWidescreenMode ->
        LibraryState.Library(
            header = header,
            clipsState = clips,
            filterOptions = filters,
            priveLin = priveLin,
            onboardingBanner = null,
            processingBanner = null,
            clipsSelection = selection,
            paginationState = null,
            pullToRefreshState = pullToRefreshState,
            tutorial = tutorialCard,
            onboardingTip = null,
            isWidescreenMode = isWidescreenMode,
        )
    }
}
