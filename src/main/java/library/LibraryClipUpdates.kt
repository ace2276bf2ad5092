package library

import app.clip.sync.RefreshState
import app.clipping.LibraryState
import app.localization.LocalizedStrings2
import app.sync.SyncState
import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The library state: the header, the user's clips grouped by day, the announcements and the pull
 * to refresh handler, rebuilt whenever one of them changes. The filter and selection state live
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
    val announcements = PriveLinFlow(priveLin, selectionState, ServiceAnnouncementActionHandler(viewModel)).build(strings)
    val pullToRefresh = PullToRefreshStateFlow(
        flowOf<SyncState<RefreshState.PullToRefresh>?>(null),
        PullToRefreshActionHandler(viewModel),
    )
    return combine(
        header,
        clipsState(strings),
        announcements,
        pullToRefresh,
        viewModel.widescreenModeEnabledFlow,
    ) { header, clips, priveLin, pullToRefreshState, isWidescreenMode ->
        LibraryState.Library(
            header = header,
            clipsState = clips,
            filterOptions = null,
            priveLin = priveLin,
            onboardingBanner = null,
            processingBanner = null,
            clipsSelection = null,
            paginationState = null,
            pullToRefreshState = pullToRefreshState,
            tutorial = null,
            onboardingTip = null,
            isWidescreenMode = isWidescreenMode,
        )
    }
}
