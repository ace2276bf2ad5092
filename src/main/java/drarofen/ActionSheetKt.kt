/*
 * Lays out a bottom sheet with a bold white title above a horizontally scrolling row of share
 * actions. BottomTitleSheet places the title and the row in a ConstraintLayout, and ActionRow
 * draws each ShareActionWrapper through StickerGridItemContent, giving every item the same share
 * launcher and coroutine scope.
 */
package drarofen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.share.ShareActionWrapper
import app.share.ShareLauncher as ShareManager
import file.external.ExternalFileManager
import drarofen.StickerGridItemContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun ActionRow(modifier: Modifier = Modifier, actionWrappers: List<ShareActionWrapper>) {
    val context = LocalContext.current
    // The launcher is built once and kept across recompositions, so every item in the row shares
    // one instance.
    val shareManager = remember {
        ShareManager(context, ExternalFileManager(context))
    }
    // Coroutines launched in this scope are cancelled when ActionRow leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    val layoutDirection = LocalLayoutDirection.current
    val isRtl = layoutDirection == LayoutDirection.Rtl
    // reverseLayout is switched on only when the layout direction is right-to-left.
    LazyRow(modifier, reverseLayout = isRtl) {
        items(actionWrappers.size) { index ->
            StickerGridItemContent(actionWrappers[index], shareManager, coroutineScope)
        }
    }
}

@Composable
internal fun BottomTitleSheet(
    modifier: Modifier = Modifier,
    bottomTitle: String,
    list: List<ShareActionWrapper> = emptyList()
) {
    // The sheet's semantics mark it disabled without merging its children. Its clickable is
    // created disabled, so NoOpLambda never runs.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
                .padding(4.dp)
                .semantics(mergeDescendants = false, properties = SemanticsClearLambda)
                .clickable(enabled = false, onClick = NoOpLambda)
    ) {
        val (titleRef, actionsRef) = createRefs()
        Spacer(Modifier.width(12.dp))
        // The title ends 10dp above the row's top and is centred between the parent's edges, which
        // places it above the row.
        Text(
            bottomTitle,
            Modifier.constrainAs(titleRef, remember(actionsRef) { ConstrainBelowLambda(actionsRef) }),
            style = TextStyle(color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        )
        // The row hangs from the title's bottom and rests on the parent's bottom. It starts 12dp
        // in from the parent's start.
        ActionRow(
            Modifier.fillMaxWidth(1.0f)
                .padding(start = 4.dp, end = 4.dp)
                .constrainAs(actionsRef, remember(titleRef) { ConstrainAboveLambda(titleRef) }),
            list
        )
    }
}
