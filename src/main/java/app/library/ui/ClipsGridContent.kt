/*
 * Adds the library's lazy grid items in a fixed order, and the full-width ones take
 * ItemKeyLambda(columns) as their span. Each clip gets its own remembered animation state, while
 * openedItem and focusedClipId are shared across the grid. A clip's onItemSelected sets
 * focusedClipId, and the tap detector of clipFocusModifier clears it. ClipActionSheet is the
 * separate bar for acting on clips while they are selected.
 */
package app.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.ClipsItem
import app.clipping.ClipsSelection
import app.clipping.ClipsState
import app.clipping.FilterOptions
import app.clipping.LibraryState
import app.clipping.PaginationState
import app.theme.AppColors
import com.ralviza.fenrotix.R

/**
 * The grid's items: the filter panel, the onboarding tip, the processing banner, the tutorial, the
 * empty state, then each day's header and clips, and the pagination retry at the end.
 */
fun LazyGridScope.clipsGridContent(
    libraryViewState: LibraryState.Library,
    noClips: ClipsState.NoClips?,
    gridItems: List<ClipsItem>,
    columns: Int,
    filterOptions: FilterOptions?,
    openedItem: MutableState<String?>,
    clipsSelection: ClipsSelection?,
    focusedClipId: MutableState<String>,
) {
    // The filter item is added even when filterOptions is null, and showAnimatedPanel then
    // receives the null.
    item(key = ClipListItemType.FILTER, span = ItemKeyLambda(columns), contentType = ClipListItemType.FILTER) {
        showAnimatedPanel(filterOptions = filterOptions)
    }
    libraryViewState.onboardingTip?.let { tip ->
        item(key = "tip", span = ItemKeyLambda(columns)) { Tooltip(tooltip = tip) }
    }
    libraryViewState.processingBanner?.let { banner ->
        item(key = ClipListItemType.PROCESSING, span = ItemKeyLambda(columns), contentType = ProcessingStateSupplier()) {
            Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
                Text(text = banner.title, color = Color.White, fontSize = 16.sp)
                Text(text = banner.description, color = AppColors.BodyText, fontSize = 13.sp)
            }
        }
    }
    // A tutorial adds two full-width items: its section header, then the tutorial itself.
    libraryViewState.tutorial?.let { tutorial ->
        item(key = ClipListItemType.TUTORIAL_SECTION_HEADER, span = ItemKeyLambda(columns), contentType = ClipListItemType.TUTORIAL_SECTION_HEADER) {
            ClipsSectionHeader(title = tutorial.sectionHeaderTitle)
        }
        item(key = ClipListItemType.TUTORIAL, span = ItemKeyLambda(columns), contentType = ClipListItemType.TUTORIAL) {
            TutorialScreen(tutorial = tutorial)
        }
    }
    if (noClips != null) {
        item(key = ClipListItemType.EMPTY, span = ItemKeyLambda(columns), contentType = EmptyTypeLambda()) {
            // CombineClipsItemContent builds the content for noClips, which is then invoked with
            // this item's scope.
            CombineClipsItemContent(noClips)(this)
        }
    }
    // Keys come from label(), so each must differ from every other key in the grid, the fixed
    // items included, since Compose lazy layouts reject a duplicate key. Keying also keeps each
    // clip's remembered state with it when items shift.
    items(gridItems, key = { it.label() }, span = ClipEntryTypeLambda(columns)) { entry ->
        when (entry) {
            is ClipsItem.TextHeader -> ClipsSectionHeader(
                title = entry.title,
                showIndicator = entry.showsUnseenIndicator,
                indicatorDescription = entry.detailAccessibilityTitle,
            )
            is ClipsItem.Clip -> {
                val animationState = remember { mutableStateOf(AnimationState.NOT_STARTED) }
                // Because the effect is keyed on stableId, it is disposed and restarted whenever
                // the entry's stableId changes.
                DisposableEffect(entry.stableId) { StatusResetEffect(entry, openedItem, animationState) }
                // isSelected here means the long-press focus, not selection mode. Starting an
                // animation writes this clip's label into openedItem, so the last clip to start
                // holds it.
                ClipItem(
                    clip = entry,
                    isSelected = focusedClipId.value == entry.stableId,
                    animationState = animationState.value,
                    updateAnimationState = { state ->
                        animationState.value = state
                        if (state == AnimationState.ANIMATION_STARTED) openedItem.value = entry.label()
                    },
                    isSelectionMode = clipsSelection != null,
                    onItemSelected = { focusedClipId.value = it },
                )
            }
        }
    }
    // The state is read into a local so that the is-check below can smart-cast it to FailedToLoad.
    val pagination = libraryViewState.paginationState
    if (pagination is PaginationState.FailedToLoad) {
        // Only a failed page adds the retry row; any other pagination state adds nothing at the
        // end.
        item(key = "pagination", span = ItemKeyLambda(columns)) {
            Column(modifier = Modifier.fillMaxWidth().padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = pagination.errorTitle, color = AppColors.BodyText)
                Button(onClick = pagination.retryActionHandler) { Text(text = pagination.retryButtonTitle) }
            }
        }
    }
}

/**
 * While a clip is focused by a long press, a tap anywhere on the grid clears the focus.
 */
fun clipFocusModifier(focusedClipId: MutableState<String>): Modifier =
    Modifier.pointerInput(focusedClipId.value) {
        // pointerInput restarts whenever the focused id changes. With no focus, no tap detector is
        // installed and taps reach the grid. The first tap while focused clears the id, which
        // restarts the block without a detector.
        if (focusedClipId.value.isNotEmpty()) detectTapGestures { focusedClipId.value = "" }
    }

/**
 * The bar under the grid while clips are selected: the sheet's title and subtitle and its action
 * button.
 */
@Composable
fun ClipActionSheet(title: String, subtitle: String, action: ClipsAction, onClick: () -> Unit) {
    // The first padding is an outer margin around the rounded card and the second is the spacing
    // inside its background; swapping them would move the background's edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(10.dp).clip(RoundedCornerShape(10.dp))
            .background(AppColors.CardBackground).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = Color.White, fontSize = 16.sp)
            Text(text = subtitle, color = AppColors.BodyText, fontSize = 13.sp)
        }
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.Primary),
        ) {
            // The icon is always the check drawable whatever the action is; only its description,
            // the action's name, varies.
            Icon(painter = painterResource(R.drawable.ic_check_white_26), contentDescription = action.name, tint = Color.White)
        }
    }
}
