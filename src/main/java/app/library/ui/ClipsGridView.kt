/*
 * Renders the clip library as a pull-to-refresh grid, between a selection bar that animates in at
 * the top and an action sheet that animates in at the bottom. ClipsGridView flattens the state's
 * sections into one list of headers and entries, picks a column count from the width and layout
 * mode, and hands both to clipsGridContent. Several effects scroll the grid back to its first item
 * when a processing banner, filter options or filtered results change. The last non-null selection
 * and bottom sheet are remembered so each bar still has content while it animates out.
 * ClipsSectionHeader draws a bold section title with an optional dot indicator.
 */
package app.library.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.ClipsState
import app.clipping.LibraryState
import app.clipping.PullToRefreshState
import app.fenrotix.ui.PromoBanner
import app.theme.AppColors
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

// ---------------------------------------------------------------------------
// Public entry point
// ---------------------------------------------------------------------------

@Composable
fun ClipsGridView(
    libraryViewState: LibraryState.Library,
    widthDp: Dp = LocalConfiguration.current.screenWidthDp.dp,
) {
    // Remembered across recompositions and passed both to the grid's focus modifier and to
    // clipsGridContent, so both refer to the same state object.
    val focusedClipId = remember { mutableStateOf("") }

    // Set when filters are cleared while the grid is at the top; consumed on the next state update.
    var isFirstFilterChange by remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()

    val clipsState     = libraryViewState.clipsState
    val sections = (clipsState as? ClipsState.Clips)?.entries
    val noClips  = clipsState as? ClipsState.NoClips
    val pullToRefreshState = libraryViewState.pullToRefreshState
    val filterOptions  = libraryViewState.filterOptions
    val clipsSelection = libraryViewState.clipsSelection
    val processingBanner   = libraryViewState.processingBanner
    val windowSize = libraryViewState.isWidescreenMode

    // Recomputed only when the pull-to-refresh state object changes, and used below as the
    // refreshing flag of the swipe-refresh state.
    val isPullToRefreshInProgress = remember(pullToRefreshState) {
        pullToRefreshState is PullToRefreshState.InProgress
    }

    // Column count depends on the layout mode and the available width.
    val columns = remember(widthDp, windowSize) {
        // For example, in widescreen mode 500dp gives 1 column and 700dp gives 2; otherwise 500dp
        // gives 2, 700dp gives 3 and 900dp gives 4.
        when {
            windowSize == true -> when {
                widthDp < 600.dp  -> 1
                else            -> 2
            }
            else -> when {
                widthDp <= 839.dp && widthDp >= 600.dp -> 3
                widthDp >= 840.dp -> 4
                else -> 2
            }
        }
    }

    // Flatten sections into a single list that the LazyVerticalGrid can consume.
    val gridItems = remember(sections) {
        // A section's header, when present, is added before its items. A state that is not
        // ClipsState.Clips gives an empty list.
        sections?.flatMap { section ->
            val headerList = section.header?.let { listOf(it) } ?: emptyList()
            // A section with header H and entries A and B adds H, A, B in that order.
            headerList + section.readOnlyEntries
        } ?: emptyList()
    }

    val contentEmpty = remember(gridItems) { gridItems.isEmpty() }

    // Scroll to top when a processing banner appears while the grid is near the top.
    LaunchedEffect(processingBanner) {
        // Near the top means the first visible index is 0 or 1; a banner that appears further down
        // the list does not move the grid.
        if (processingBanner != null && gridState.firstVisibleItemIndex <= 1) gridState.scrollToFirstItem()
    }

    // Scroll to top when filtered content becomes non-empty.
    LaunchedEffect(!contentEmpty) {
        // The key flips whenever the grid goes from empty to non-empty or back, so this check
        // keeps the scroll to the non-empty case while filters are set.
        if (filterOptions != null && !contentEmpty) gridState.scrollToFirstItem()
    }

    // Scroll to top on filter changes; when filters are cleared at the top, defer the scroll.
    LaunchedEffect(filterOptions) {
        if (filterOptions != null) {
            // Clears any deferred scroll, since this branch scrolls immediately.
            isFirstFilterChange = false
            gridState.scrollToFirstItem()
        } else if (gridState.firstVisibleItemIndex == 0) {
            // Clearing the filters while the grid is scrolled away from the top leaves the flag
            // unset, so no later scroll happens.
            isFirstFilterChange = true
        }
    }

    // Perform the deferred scroll on the next state update.
    LaunchedEffect(libraryViewState) {
        if (isFirstFilterChange) {
            isFirstFilterChange = false
            // Launched in the composition-scoped coroutineScope rather than inside this effect, so
            // the scroll keeps running even if another new state restarts the effect.
            coroutineScope.launch { gridState.scrollToFirstItem() }
        }
    }

    // Keeps the last selection so the toolbar can still be shown during its exit animation.
    val lastSelection = remember { mutableStateOf(clipsSelection) }
    // Written during composition and only when non-null, so a null selection keeps the previous
    // value for the exit animation below.
    if (clipsSelection != null) {
        lastSelection.value = clipsSelection
    }

    // Starts with nothing opened; clipsGridContent receives the same state holder.
    val openedItem = remember { mutableStateOf<String?>(null) }

    Column(modifier = Modifier.fillMaxSize()) {

        AnimatedVisibility(
            visible = clipsSelection != null,
            enter   = expandVertically(spring(stiffness = 200f), Alignment.Top) + fadeIn(),
            exit    = shrinkVertically(spring(stiffness = 200f), Alignment.Top) + fadeOut(),
        ) {
            // Reads the remembered value because clipsSelection is already null while the bar
            // animates out.
            val selection = lastSelection.value
            if (selection != null) {
                PromoBanner(banner = selection.selectionState)
            }
        }

        // Rebuilt only when the pull-to-refresh state changes.
        val onRefresh = remember(pullToRefreshState) {
            {
                // A pull made while a refresh is already in progress is ignored.
                if (pullToRefreshState is PullToRefreshState.NotInProgress) {
                    pullToRefreshState.refreshLibraryInvoked()
                }
            }
        }

        SwipeRefresh(
            state     = rememberSwipeRefreshState(isPullToRefreshInProgress),
            onRefresh = onRefresh,
            modifier  = Modifier.weight(1f),
        ) {
            // The column count is fixed per composition, so a width or mode change recreates the
            // grid layout with the new count.
            LazyVerticalGrid(
                columns  = GridCells.Fixed(columns),
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .composed { clipFocusModifier(focusedClipId) },
                state    = gridState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The grid receives the flattened items together with the column count and the
                // shared focus and opened-item state.
                clipsGridContent(
                    libraryViewState,
                    noClips,
                    gridItems,
                    columns,
                    filterOptions,
                    openedItem,
                    clipsSelection,
                    focusedClipId,
                )
            }
        }

        // Keeps the last bottom sheet so it can still be shown during its exit animation.
        val lastBottomSheet = remember { mutableStateOf(clipsSelection?.bottomSheet) }
        // Like lastSelection, only updated when a sheet is present, so the exit animation still
        // has a sheet to draw.
        clipsSelection?.bottomSheet?.let { lastBottomSheet.value = it }

        AnimatedVisibility(
            visible = clipsSelection?.bottomSheet != null,
            enter   = fadeIn() + expandVertically(),
            exit    = fadeOut() + shrinkVertically(),
        ) {
            val sheet = lastBottomSheet.value
            if (sheet != null) {
                // Remembered per sheet, and the trailing Unit gives the lambda a () -> Unit type
                // whatever resolveClickAction returns.
                val onClick = remember(sheet) { { sheet.combineClipsButton.resolveClickAction(); Unit } }
                ClipActionSheet(
                    title        = sheet.title,
                    subtitle     = sheet.subtitle,
                    action       = ClipsAction.COMBINE_CLIPS,
                    onClick      = onClick,
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Section header with an optional indicator
// ---------------------------------------------------------------------------

@Composable
fun ClipsSectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    showIndicator: Boolean = false,
    indicatorDescription: String? = null,
) {
    // The Row spaces the title and the optional indicator 8dp apart and centers them vertically
    // inside 5dp padding.
    Row(
        modifier = modifier.fillMaxWidth().padding(5.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text     = title,
            style    = TextStyle(
                color      = AppColors.sectionTitle,
                fontSize   = 14.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        if (showIndicator) {
            DotIndicator(
                Modifier.semantics {
                    // When no description is given, the semantics block sets nothing, so the dot
                    // carries no content description.
                    if (indicatorDescription != null) contentDescription = indicatorDescription
                },
                DotIndicatorSize.SMALL,
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Helpers
// ---------------------------------------------------------------------------

suspend fun LazyGridState.scrollToFirstItem() = scrollToItem(0)
