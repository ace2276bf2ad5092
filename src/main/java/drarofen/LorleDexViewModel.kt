/*
 * A view model that turns the player flow of its ClipCallbacks into state through flowAsState,
 * passing itself and OverlayState.Hidden.
 */
package drarofen

import androidx.lifecycle.ViewModel
import app.clip.ClipCallbacks
import app.clip.OverlayState
import app.state.flowAsState

class LorleDexViewModel(
    val lorleDexFeature: ClipCallbacks
) : ViewModel() {
    val state = flowAsState(this, lorleDexFeature.player, OverlayState.Hidden)
}
