package lorledex

import app.clip.OverlayState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The viewer's overlay while it is in this view state: Hidden for a hidden viewer, else the shown
 * clip's content and any preparing overlay, as [ClipViewStateFlatMap] builds them.
 */
internal fun LorleDexViewModel.ViewState.mapToClipEditInfoStateFlow(viewModel: LorleDexViewModel): Flow<OverlayState> =
    flow { ClipViewStateFlatMap(viewModel)(this, this@mapToClipEditInfoStateFlow) }
