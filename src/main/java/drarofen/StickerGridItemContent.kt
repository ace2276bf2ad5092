package drarofen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.share.ShareActionWrapper
import app.share.ShareLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * One item of the share row: the action's icon and label; a click launches the share in
 * [coroutineScope] through [shareLauncher].
 */
@Composable
internal fun StickerGridItemContent(
    actionWrapper: ShareActionWrapper,
    shareLauncher: ShareLauncher,
    coroutineScope: CoroutineScope,
) {
    val onItemClicked = remember(actionWrapper, shareLauncher, coroutineScope) {
        ShareLaunchAction(actionWrapper, shareLauncher, coroutineScope)
    }
    ShareItem(Modifier, actionWrapper, onItemClicked)
}
