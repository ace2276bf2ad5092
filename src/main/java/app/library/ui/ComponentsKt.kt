/*
 * Builds a Compose filter panel: a fixed-height row with two stacked toggle buttons on the left
 * and a horizontally scrolling list of game filter items on the right. A gradient hint fades in
 * over the list's right end while more items lie past it. Each button composable draws a rounded
 * Material Button whose background is picked from a ColorPair by its selected flag. Options flow
 * down from FilterOptions, and clicks go back up through each button's toggleHandler.
 * selectableList reports whether it can scroll further through onSelectionChanged into onApply,
 * which the panel passes to scrollHint.
 */
package app.library.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clipping.FilterOptions
import app.clipping.GameFilter
import app.theme.AppColors
import ui.button.LegacyToggleButton

/**
 * Shared sizes: both stacked buttons in optionRows use ItemWidth by ItemHeight, and Spacing is the
 * default corner radius for every button here.
 */
val ItemWidth = 60.dp
val ItemHeight = 44.dp
val IconSize = 24.dp
val Spacing = 10.dp

@Composable
fun showAnimatedPanel(modifier: Modifier = Modifier, filterOptions: FilterOptions?) {
    // Holds the flag reported by selectableList, true while the games row has items past its
    // visible end. It starts false, so no hint is drawn before the first report.
    val onApply = remember {
        mutableStateOf(false)
    }
    // Keeps the last options so the panel can still draw them while it animates out.
    val _savedOptions =
        remember {
            mutableStateOf<FilterOptions?>(null)
        }
    // This runs during composition, so each non-null pass stores the latest options, while a null
    // pass leaves the previous value in place.
    if (filterOptions != null) {
        _savedOptions.value = filterOptions
    }
    // Visibility follows the incoming parameter, not the saved copy. Entry fades and expands
    // vertically, and exit fades and shrinks.
    AnimatedVisibility(
        visible = filterOptions != null,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        val savedOptions = _savedOptions.value
        // The saved value is null only before any options have arrived, and then nothing is drawn
        // inside the animation.
        if (savedOptions != null) {
            // The 93.dp height equals the two stacked buttons plus their gap: 44 + 5 + 44 = 93.
            Row(modifier = modifier.fillMaxWidth().height(93.dp).padding(horizontal = 4.dp)) {
                // Favorites / Unseen
                optionRows(
                    modifier = Modifier.wrapContentSize().padding(end = 5.dp),
                    selected = savedOptions.favoritesButton,
                    unselected = savedOptions.unseenButton,
                    onSelected = {
                        savedOptions.favoritesButton.toggleHandler?.invoke()
                    },
                    onUnselected = {
                        savedOptions.unseenButton.toggleHandler?.invoke()
                    },
                )
                // A Box is needed because scrollHint is a BoxScope extension that aligns itself to
                // the end over the list.
                Box(modifier = Modifier.fillMaxWidth(1f).wrapContentHeight()) {
                    // Games list (selectable rows)
                    selectableList(
                        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
                        games = savedOptions.gameFilters,
                        onSelectionChanged = {
                            onApply.value = it
                        },
                    )
                    // Declared after the list so it draws on top of the list's last visible items.
                    scrollHint(visible = onApply.value)
                }
            }
        }
    }
}

@Composable
fun labeledButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    colors: ColorPair,
    iconRes: ResIdPair,
    label: String? = null,
    contentDescription: String,
    cornerRadius: Dp = Spacing,
    iconSize: Dp = IconSize,
    tint: Color = Color.White,
    onClick: () -> Unit,
) {
    // The background and the icon resource both switch on the same selected flag, so the two
    // always change together.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) colors.selectedColor else colors.unselectedColor,
        ),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Icon(
                painter = painterResource(if (selected) iconRes.selectedResId else iconRes.unselectedResId),
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize).align(Alignment.Center),
                tint = tint,
            )
            // A null label draws only the icon. Otherwise the text is centered on the same point
            // as the icon, so they overlap.
            if (label != null) {
                // The label is only decorative; the icon carries the description.
                Text(
                    text = label,
                    modifier = Modifier.clearAndSetSemantics { }.wrapContentSize().align(Alignment.Center),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    colors: ColorPair,
    text: String,
    cornerRadius: Dp = Spacing,
    onClick: () -> Unit,
) {
    Button(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) colors.selectedColor else colors.unselectedColor,
        ),
    ) {
        // No text is drawn; the text argument only becomes the accessibility description of the
        // large icon.
        sizedIcon(
            modifier = Modifier.semantics { contentDescription = text },
            size = IconScale.LARGE,
        )
    }
}

@Composable
fun optionRows(
    modifier: Modifier = Modifier,
    selected: LegacyToggleButton,
    unselected: LegacyToggleButton,
    onSelected: () -> Unit,
    onUnselected: () -> Unit,
) {
    // Stacks the two buttons vertically with a 5.dp gap. Each button's selected state comes from
    // its own toggle, so both can appear selected or unselected at once.
    Column(modifier = modifier) {
        // Uses a default ResIdPair for its icons. orEmpty keeps contentDescription non-null when
        // the toggle has no accessibility title.
        labeledButton(
            modifier = Modifier.size(ItemWidth, ItemHeight),
            selected = selected.isSelected,
            colors = buttonColors(AppColors.PrimaryActive),
            iconRes = ResIdPair(),
            contentDescription = selected.accessibilityTitle.orEmpty(),
            onClick = { onSelected() },
        )
        Spacer(modifier = Modifier.height(5.dp))
        actionButton(
            modifier = Modifier.size(ItemWidth, ItemHeight),
            selected = unselected.isSelected,
            colors = buttonColors(AppColors.SecondaryActive),
            text = unselected.accessibilityTitle.orEmpty(),
            onClick = { onUnselected() },
        )
    }
}

@Composable
fun selectableList(
    modifier: Modifier = Modifier,
    games: List<GameFilter>,
    onSelectionChanged: (Boolean) -> Unit,
) {
    val listState = rememberLazyListState()
    // True while more items lie beyond the visible end of the row.
    val canScrollFurther = remember {
        // derivedStateOf re-reads the layout info on every layout but notifies readers only when
        // the boolean changes. For example, with 10 items and item 6 last visible, 6 < 9 gives
        // true; once item 9 is visible, it gives false. An empty list has no visible item and
        // gives false.
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisible != null && lastVisible.index < listState.layoutInfo.totalItemsCount - 1
        }
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        items(games) { game ->
            gameFilterItem(game)
        }
    }
    // Called on every recomposition of this composable, so the caller receives the current value
    // each time. Reading .value also makes this composable recompose when the flag flips.
    onSelectionChanged(canScrollFurther.value)
}

@Composable
fun BoxScope.scrollHint(modifier: Modifier = Modifier, visible: Boolean) {
    // requiredWidth fixes the hint at 50.dp regardless of the Box's constraints, and the hint
    // spans the full height at the right edge.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.requiredWidth(50.dp).fillMaxHeight().align(Alignment.CenterEnd),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The gradient runs left to right from transparent to black, darkening the items under the
        // list's right edge.
        Box(
            modifier = modifier
                .fillMaxHeight()
                .background(Brush.horizontalGradient(listOf(Color.Transparent, Color.Black))),
        )
    }
}

@Composable
fun imageButton(
    modifier: Modifier = Modifier,
    image: ButtonImage,
    selected: Boolean,
    colors: ColorPair,
    badgeCount: Int?,
    title: String?,
    contentDescription: String?,
    cornerRadius: Dp = Spacing,
    contentScale: ContentScale = ContentScale.Fit,
    onClick: () -> Unit,
) {
    // Like the other buttons, the background comes from colors, chosen by selected; the content is
    // an image with optional overlays.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) colors.selectedColor else colors.unselectedColor,
        ),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The image fills the whole button, and contentScale decides how it fits, Fit by
            // default.
            Image(
                painter = image.painter(),
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale,
            )
            // The title sits at the bottom center over the image and is omitted when null.
            if (title != null) {
                Text(text = title, modifier = Modifier.align(Alignment.BottomCenter))
            }
            if (badgeCount != null) {
                // Any non-null count is shown, zero included; only null hides the badge, which
                // sits in the top-end corner.
                Text(text = badgeCount.toString(), modifier = Modifier.align(Alignment.TopEnd))
            }
        }
    }
}

/**
 * Pairs the given color with AppColors.Inactive, in that order, when building the ColorPair that
 * optionRows passes to its buttons.
 */
fun buttonColors(color: Color): ColorPair = ColorPair(color, AppColors.Inactive)
