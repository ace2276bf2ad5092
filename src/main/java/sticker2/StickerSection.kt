/*
 * Composes a sticker area and an animated trash button. showStickers sizes a container from a
 * bounding rectangle and may clip it to a highlight rectangle, depending on the share target. It
 * then hands the container either to an editable StickerLayer with hit testing or to a read-only
 * StickerList. showButtonLabel grows the button and its icon while editing and keeps the icon's
 * focus in local state. showFocusLock uses that state to request focus during editing and to
 * release it when its effect is disposed.
 */
package sticker2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.channel.isSmallScreen
import app.clip.ClipItem as StickerItem
import app.norleria.Position
import app.sharetarget.ShareTarget
import theme.ButtonBackground
import theme.DisabledButtonBackground
import tooltip.RoundedRectShape
import com.ralviza.fenrotix.R

@Composable
fun showStickers(
    modifier: Modifier,
    currentStickers: List<StickerItem>,
    isEditable: Boolean,
    boundingRect: Rect,
    highlightRect: Rect?,
    isInBounds: (Position) -> Boolean,
    displayMode: ShareTarget,
    showHighlight: Boolean,
    onTransform: (Boolean, Boolean) -> Unit,
) {
    val width = boundingRect.right - boundingRect.left
    // A zero-width bounding rectangle emits nothing, so neither the layer nor the list is
    // composed.
    if (width == 0f) return
    // The editable branch reads the list through this holder, which rememberUpdatedState refreshes
    // with the newest argument on every recomposition.
    val stickers = rememberUpdatedState(currentStickers)
    // The rectangle's float extents are used directly as dp values, so a 200 by 120 rectangle
    // gives a 200.dp by 120.dp container.
    val containerModifier = modifier
        .width((boundingRect.right - boundingRect.left).dp)
        .height((boundingRect.bottom - boundingRect.top).dp)
    val outlineModifier =
        if (highlightRect != null && showHighlight) {
            // Order matters: a story target on a small screen matches the first branch and gets
            // rounded corners, not square ones. Targets that match neither branch stay unclipped.
            when {
                displayMode is ShareTarget.FeedTarget || isSmallScreen() -> {
                    // 13.dp is converted to pixels with the current density, so at density 2 each
                    // corner radius is 26 px.
                    val cornerSize = CornerRadius(
                        LocalDensity.current.run { 13.dp.toPx() },
                        LocalDensity.current.run { 13.dp.toPx() }
                    )
                    Modifier
                        .clip(RoundedRectShape(highlightRect, cornerSize))
                }
                displayMode is ShareTarget.StoryTarget -> {
                    val cornerSize = CornerRadius.Zero
                    Modifier
                        .clip(RoundedRectShape(highlightRect, cornerSize))
                }
                else -> Modifier
            }
        } else {
            // Without a highlight rectangle, or with showHighlight false, no clipping is applied.
            Modifier
        }
    val drawAreaModifier = containerModifier.then(outlineModifier)
    if (isEditable) {
        // Keying on displayMode throws away everything StickerLayer remembered and composes it
        // afresh whenever the share target changes.
        key(displayMode) {
            StickerLayer(
                modifier = drawAreaModifier,
                currentStickers = stickers.value,
                onTransform = onTransform,
                hitTest = isInBounds
            )
        }
    } else {
        StickerList(drawAreaModifier, currentStickers)
    }
}

@Composable
fun showButtonLabel(
    isEditing: Boolean,
    text: String? = null,
) {
    // Animates between 44.dp and 59.dp when isEditing flips, instead of jumping between them.
    val buttonSize by animateDpAsState((if (isEditing) 59 else 44).dp)
    Button(
        onClick = {},
        modifier = Modifier
            .size(buttonSize),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            if (isEditing)
                ButtonBackground
            else
                DisabledButtonBackground
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        val iconSize by animateDpAsState((if (isEditing) 32 else 24).dp)
        val focusRequester = remember { FocusRequester() }
        var isFocused by remember { mutableStateOf(false) }
        // alignByBaseline comes from the row scope that Button gives its content.
        val iconModifier = Modifier.alignByBaseline().size(iconSize)
        val onFocusChange: (FocusState) -> Unit = { focusState -> isFocused = focusState.isFocused }

        Image(
            painter = painterResource(id = R.drawable.ic_trash),
            contentDescription = text,
            // the sized modifier is combined with a focusable copy of itself
            modifier = iconModifier.then(
                iconModifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState -> onFocusChange(focusState) }
                    .focusable(true)
            ),
            contentScale = ContentScale.Fit
        )
        // Passes the focus flag gathered above, so the effect restarts each time the icon gains or
        // loses focus.
        showFocusLock(focusRequester, isEditing, isFocused)
    }
}

@Composable
fun showFocusLock(
    focusRequester: FocusRequester,
    isEditing: Boolean,
    isFocused: Boolean,
) {
    val focusManager = LocalFocusManager.current
    // Any change to either key disposes the previous handle and runs this block again. For
    // example, entering editing while unfocused requests focus. The icon then becomes focused,
    // which changes the keys: the old handle (false) does nothing and a new one holds true.
    // Leaving editing disposes that handle, which clears focus, and no new request is made.
    DisposableEffect(isEditing, isFocused) {
        if (isEditing) {
            focusRequester.requestFocus()
        }
        // The handle captures isFocused as it was when this effect ran, not any later value.
        FocusReleaseHandle(isFocused, focusManager)
    }
}
