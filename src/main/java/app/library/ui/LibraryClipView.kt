/*
 * Renders one library clip as a card with a cached thumbnail. Once the thumbnail has loaded, the
 * card shows either its action buttons and status indicators or a selection overlay. ClipItem
 * wraps LibraryClipView, records the card's position and size in the root and passes them to
 * rememberClipOffset, so a tap slides the card sideways through a graphics-layer translation. The
 * animation state is held by the caller: ClipItem reports ANIMATION_STARTED on a tap, and
 * rememberClipOffset reports NOT_STARTED when the slide settles. While the thumbnail is loading or
 * has failed, a card-coloured cover hides the content.
 */
package app.library.ui

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.clipping.ClipsItem
import app.library.indicators.ClipIndicator
import app.library.selection.SelectionOverlay
import app.share.ShareViewModel
import app.theme.AppColors
import app.util.cacheKeyFor
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.ralviza.fenrotix.R
import fenrotix.sharedui.composable.rememberExternalStoragePermission
import login.callback.AuthCallback
import ui.button.InputButton
import ui.button.LegacyButton
import ui.button.LegacyToggleButton

/**
 * Lays out the action row in the bottom-left corner of the enclosing box. Favorite and share each
 * appear only when their button is present. Save appears only when there is no share button, so
 * the row holds at most two buttons: favorite plus either share or save. Only favorite is followed
 * by an 8dp spacer, because share and save never appear together.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun BoxScope.SyveTia(
    favorite: LegacyToggleButton?,
    share: LegacyButton?,
    save: InputButton<AuthCallback>?,
    onShare: () -> Unit,
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.BottomStart),
    ) {
        // Icon and tint both follow isSelected. A tap invokes toggleHandler only when one is set;
        // otherwise the tap does nothing.
        if (favorite != null) {
            ClipActionButton(
                contentDescription = favorite.accessibilityTitle,
                fallbackDescription = "Favorite",
                iconSize = 18.dp,
                icon = if (favorite.isSelected) R.drawable.ic_star_filled else R.drawable.ic_star,
                tint = if (favorite.isSelected) AppColors.Favorite else AppColors.TextPrimary,
                onClick = { favorite.toggleHandler?.invoke() },
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        // The tap goes to the onShare callback rather than to a handler on the share button
        // itself. In ClipItem, that callback invokes the button's clickHandler and then clears the
        // reported selection.
        if (share != null) {
            ClipActionButton(
                contentDescription = share.buttonAccessibilityText,
                fallbackDescription = "Share",
                iconSize = 15.dp,
                icon = R.drawable.ic_share,
                onClick = { onShare() },
            )
        }

        if (share == null && save != null) {
            // viewModel() returns the ViewModel scoped to the current owner. remember builds the
            // sharer once for this composition, so the permission callback and the direct tap both
            // receive the same destination.
            val shareViewModel: ShareViewModel = viewModel()
            val destination = remember { shareViewModel.buildClipSharer() }
            // The permission helper is given the same save call as the direct path. Its result may
            // be null, and the tap handler below checks for that.
            val permissionState = rememberExternalStoragePermission { save.onClick(destination) }
            ClipActionButton(
                contentDescription = save.title,
                fallbackDescription = "Save to device",
                iconSize = 18.dp,
                icon = R.drawable.ic_download_black_24,
                onClick = {
                    // Writing to shared storage needs a runtime permission up to API 28
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && permissionState != null) {
                        // On API 28 and below, when a permission state exists, the tap only
                        // launches the permission request; it does not call save.onClick itself.
                        permissionState.launchPermissionRequest()
                    } else {
                        // Reached on API 29 and above, or when no permission state was returned;
                        // the save then runs immediately.
                        save.onClick(destination)
                    }
                },
            )
        }
    }
}

/**
 * Lays out the status icons in the top-right corner with 7dp gaps, in this order: highlight,
 * edited, event, processing spinner. Each one is composed only when its flag is true or its event
 * is non-null. The description strings are used only when the matching indicator is shown.
 */
@Composable
fun BoxScope.ClipIndicators(
    isEdited: Boolean,
    editedDescription: String,
    isProcessing: Boolean,
    processingDescription: String,
    eventType: ClipsItem.ClipPlaceholder?,
    eventDescription: String,
    isHighlight: Boolean,
    highlightDescription: String,
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.TopEnd),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isHighlight) {
            // Only the highlight indicator passes a priority (2); the other indicators use
            // ClipIndicator's default. Every indicator is given an empty tooltip.
            ClipIndicator(
                icon = R.drawable.ic_highlights_clip_indicator,
                description = highlightDescription,
                size = DpSize(12.dp, 12.dp),
                tint = AppColors.IndicatorTint,
                priority = 2,
                tooltip = {},
            )
        }
        if (isEdited) {
            ClipIndicator(
                icon = R.drawable.ic_edit_clip_indicator,
                description = editedDescription,
                size = DpSize(12.dp, 12.dp),
                tint = AppColors.IndicatorTint,
                tooltip = {},
            )
        }
        if (eventType != null) {
            // This when has no else branch, so it compiles only because these three cases cover
            // every placeholder subtype. A new subtype would need its own branch here.
            val icon = when (eventType) {
                is ClipsItem.ClipPlaceholder.Loading -> R.drawable.ic_elimination_clip_indicator
                is ClipsItem.ClipPlaceholder.Empty -> R.drawable.ic_goal_clip_indicator
                is ClipsItem.ClipPlaceholder.Error -> R.drawable.ic_vr_clip_indicator
            }
            ClipIndicator(
                icon = icon,
                description = eventDescription,
                size = DpSize(12.dp, 12.dp),
                tint = AppColors.IndicatorTint,
                tooltip = {},
            )
        }
        if (isProcessing) {
            // The spinner's description is attached through a semantics modifier rather than
            // passed as an argument.
            LoadingIndicator(
                modifier = Modifier.semantics { contentDescription = processingDescription },
                size = LoadingIndicatorSize.SMALL,
            )
        }
    }
}

/**
 * Shows the clip's debug overlay as text and fades it out when the overlay becomes null.
 */
@Composable
fun AnimatedClipLabel(debugOverlay: ClipsItem.Clip.DebugOverlay?) {
    var lastOverlay by remember { mutableStateOf(debugOverlay) }
    // Keeps the last non-null overlay. During the fade-out, debugOverlay is already null, so
    // reading it directly would make the fading text show "null" instead of the previous value.
    if (debugOverlay != null) lastOverlay = debugOverlay
    AnimatedVisibility(
        visible = debugOverlay != null,
        exit = fadeOut(),
    ) {
        Box(
            modifier = Modifier
                .background(AppColors.CardBackground, RectangleShape)
                .padding(5.dp),
        ) {
            Text(
                text = lastOverlay.toString(),
                color = AppColors.TextPrimary,
            )
        }
    }
}

/**
 * Draws the 238dp clip card. A long press reports the clip's stableId through onItemSelected, and
 * a plain tap calls onClick. The clip's accessibility title and hint, joined by a space, become
 * the card's content description.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibraryClipView(
    modifier: Modifier = Modifier,
    clip: ClipsItem.Clip,
    isSelected: Boolean,
    onItemSelected: (String) -> Unit,
    onClick: () -> Unit,
    onSelectionClick: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit = {},
) {
    // Keyed on stableId, so the display handler runs once when this clip enters composition and
    // again only if the id changes. Ordinary recompositions do not run it.
    LaunchedEffect(clip.stableId) {
        clip.didDisplayActionHandler?.invoke()
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(5.dp),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(238.dp)
                .combinedClickable(
                    enabled = true,
                    onLongClick = { onItemSelected(clip.stableId) },
                    onClick = onClick,
                )
                .align(Alignment.Center)
                .semantics { contentDescription = clip.accessibilityTitle + " " + clip.accessibilityHint },
            shape = RoundedCornerShape(10.dp),
            backgroundColor = AppColors.CardBackground,
            contentColor = contentColorFor(AppColors.CardBackground),
            elevation = 4.dp,
        ) {
            // The same key is passed to both the disk cache and the memory cache, so both cache
            // levels store this thumbnail under one key.
            val cacheKey = cacheKeyFor(clip.thumbnailUrl)
            // Starts as Empty, which isLoadingOrError maps to false. The card's content can
            // therefore show before the image loader has reported any state.
            var imageState by remember {
                mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty)
            }
            val request = ImageRequest.Builder(LocalContext.current)
                .data(clip.thumbnailUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .diskCacheKey(cacheKey)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .memoryCacheKey(MemoryCache.Key(cacheKey))
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                onState = { imageState = it },
                contentScale = ContentScale.Crop,
            )

            // Content is drawn only when the image is Empty or Success. A present selection
            // overlay replaces the buttons and indicators entirely. The processing indicator is
            // never shown here, because isProcessing is passed as false.
            if (!isLoadingOrError(imageState)) {
                val selectionOverlay = clip.selectionStateOverlay
                if (selectionOverlay == null) {
                    ClipContent(
                        favorite = clip.favoriteButton,
                        share = clip.shareButton,
                        save = clip.saveToDeviceButton,
                        delete = clip.deleteButton,
                        isSelected = isSelected,
                        isEdited = clip.isEdited,
                        editedDescription = clip.isEditedAccessibilityTitle,
                        isProcessing = false,
                        processingDescription = "",
                        eventType = clip.event,
                        eventDescription = clip.eventAccessibilityTitle,
                        isHighlight = clip.isHighlightReel,
                        highlightDescription = clip.isHighlightReelAccessibilityTitle,
                        onShare = onShare,
                        onDelete = onDelete,
                    )
                } else {
                    SelectionOverlay(true, selectionOverlay.clipNumberTitle, onSelectionClick)
                }
            }

            // Composed last so the cover draws above the thumbnail and content. It fades out once
            // the state leaves Loading or Error.
            ToggleAnimatedVisibility(isLoadingOrError(imageState))
        }
    }
}

/**
 * Wraps the card so that a tap outside selection mode opens the clip and starts the horizontal
 * slide. The debug label sits below the card.
 */
@Composable
fun ClipItem(
    modifier: Modifier = Modifier,
    clip: ClipsItem.Clip,
    isSelected: Boolean,
    animationState: AnimationState,
    updateAnimationState: (AnimationState) -> Unit,
    isSelectionMode: Boolean,
    onItemSelected: (String) -> Unit,
) {
    // Both values start at zero and are filled in after the first layout pass. Each later layout
    // writes them again, which triggers a recomposition with the new values.
    var position by remember { mutableStateOf(Offset.Zero) }
    var size by remember { mutableStateOf(IntSize(0, 0)) }

    // These are read during composition, so the composed block works from the values recorded by
    // the most recent layout.
    val currentPosition = position
    val currentSize = size

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // This modifier comes before the composed graphics layer in the chain, so the
                // recorded position is that of the untranslated slot, not of the sliding card.
                position = it.positionInRoot()
                size = it.size
            }
            .composed {
                // The container width is the screen width converted to pixels. For example, 360dp
                // at density 3 gives 1080px.
                val containerWidth = with(LocalDensity.current) {
                    LocalConfiguration.current.screenWidthDp.dp.toPx()
                }
                // Example: with a container width of 1080px, positionX of 40 and width of 500, the
                // target is 1080 − 40 − 500 = 540px to the right.
                val offsetX by rememberClipOffset(
                    animationState = animationState,
                    containerWidth = containerWidth,
                    positionX = currentPosition.x,
                    width = currentSize.width,
                    updateAnimationState = updateAnimationState,
                    resetOnFinish = true,
                    onFinished = {},
                )
                // translationX is applied only at draw time, so layout is unchanged and
                // neighbouring items do not move while the card slides.
                Modifier.graphicsLayer { translationX = offsetX }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LibraryClipView(
            modifier = Modifier,
            clip = clip,
            isSelected = isSelected,
            onItemSelected = { onItemSelected(it) },
            onClick = {
                if (!isSelectionMode) {
                    // Runs the clip's tap handler first, then sets ANIMATION_STARTED, which gives
                    // rememberClipOffset a non-zero target.
                    clip.clipTapActionHandler()
                    updateAnimationState(AnimationState.ANIMATION_STARTED)
                } else {
                    // In selection mode a tap neither opens the clip nor starts the slide: the
                    // clip's handler toggles its selection, and an empty id is reported.
                    clip.clipTapActionHandler()
                    onItemSelected("")
                }
            },
            onSelectionClick = {
                clip.clipTapActionHandler()
                onItemSelected("")
            },
            onShare = {
                clip.shareButton?.clickHandler?.invoke()
                onItemSelected("")
            },
            onDelete = {
                clip.deleteButton?.clickHandler?.invoke()
                onItemSelected("")
            },
        )
        // Shown below the card and only while a debug overlay is present.
        AnimatedClipLabel(clip.debugOverlay)
    }
}

/**
 * Draws a 32×25dp rounded button containing a tinted icon. When contentDescription is null,
 * fallbackDescription is used instead, so the icon always has a description.
 */
@Composable
fun ClipActionButton(
    contentDescription: String?,
    fallbackDescription: String,
    iconSize: Dp,
    icon: Int,
    tint: Color = AppColors.TextPrimary,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .width(32.dp)
            .height(25.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.ButtonBackground),
        contentAlignment = Alignment.Center,
    ) {
        IconButton(onClick = { onClick() }) {
            Image(
                painter = painterResource(icon),
                contentDescription = contentDescription ?: fallbackDescription,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center),
                alignment = Alignment.Center,
                colorFilter = ColorFilter.tint(tint),
            )
        }
    }
}

/**
 * Stacks the delete pill, the bottom-left action row and the top-right indicators inside one box
 * with 10dp padding. The action row and the indicators position themselves through their BoxScope
 * alignment.
 */
@Composable
fun ClipContent(
    favorite: LegacyToggleButton?,
    share: LegacyButton?,
    save: InputButton<AuthCallback>?,
    delete: LegacyButton?,
    isSelected: Boolean,
    isEdited: Boolean,
    editedDescription: String,
    isProcessing: Boolean,
    processingDescription: String,
    eventType: ClipsItem.ClipPlaceholder?,
    eventDescription: String,
    isHighlight: Boolean,
    highlightDescription: String,
    onShare: () -> Unit,
    onDelete: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
    ) {
        // The delete pill appears only when the clip is selected and a delete button exists. It is
        // centred, and a tap calls onDelete. Its label falls back to "Delete" when buttonText is
        // null.
        if (isSelected && delete != null) {
            Row(
                modifier = Modifier
                    .height(38.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
                    .align(Alignment.Center)
                    .clickable(onClick = onDelete),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(15.dp))
                Image(
                    painter = painterResource(R.drawable.ic_trash),
                    contentDescription = "",
                    modifier = Modifier.height(18.dp),
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = delete.buttonText ?: "Delete",
                    color = Color.Red,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Black,
                )
                Spacer(modifier = Modifier.width(15.dp))
            }
        }

        SyveTia(
            favorite = favorite,
            share = share,
            save = save,
            onShare = { onShare() },
        )

        ClipIndicators(
            isEdited = isEdited,
            editedDescription = editedDescription,
            isProcessing = isProcessing,
            processingDescription = processingDescription,
            eventType = eventType,
            eventDescription = eventDescription,
            isHighlight = isHighlight,
            highlightDescription = highlightDescription,
        )
    }
}

/**
 * Covers the whole card with the card background colour while visible is true. It appears with
 * AnimatedVisibility's default enter transition and leaves by fading out.
 */
@Composable
fun ToggleAnimatedVisibility(visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        exit = fadeOut(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.CardBackground),
        )
    }
}

/**
 * Returns the animated horizontal offset for a clip. Any state other than NOT_STARTED slides the
 * clip toward its target; only ANIMATION_STARTED with resetOnFinish set reports NOT_STARTED when
 * the animation finishes.
 */
@Composable
fun rememberClipOffset(
    animationState: AnimationState,
    containerWidth: Float,
    positionX: Float,
    width: Int,
    updateAnimationState: (AnimationState) -> Unit,
    resetOnFinish: Boolean,
    onFinished: () -> Unit,
): State<Float> {
    // NOT_STARTED uses a zero-duration tween, so once the slide finishes and is reset, the offset
    // jumps straight back to 0 instead of springing back.
    val animationSpec: AnimationSpec<Float> = if (animationState == AnimationState.NOT_STARTED) {
        tween(durationMillis = 0)
    } else {
        spring()
    }

    // Once started, the clip slides until its right edge reaches the container's right edge
    val targetValue = if (animationState != AnimationState.NOT_STARTED) {
        containerWidth - positionX - width
    } else {
        0f
    }

    return animateFloatAsState(
        targetValue = targetValue,
        animationSpec = animationSpec,
        finishedListener = {
            if (animationState == AnimationState.ANIMATION_STARTED && resetOnFinish) {
                // Setting NOT_STARTED changes the target to 0 with the instant tween, which snaps
                // the clip back to its slot. onFinished runs after that state change is reported.
                updateAnimationState(AnimationState.NOT_STARTED)
                onFinished()
            }
        },
    )
}

/**
 * Maps image states to whether the cover should show. Loading and Error return true; Empty and
 * Success return false. The when has no else branch, so it covers all four subtypes.
 */
fun isLoadingOrError(state: AsyncImagePainter.State): Boolean {
    return when (state) {
        is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Success -> false
        is AsyncImagePainter.State.Loading, is AsyncImagePainter.State.Error -> true
    }
}
