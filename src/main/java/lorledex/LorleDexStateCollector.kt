/*
 * Sends the origin clip id to the view manager only for shown states that have that id and whose
 * route is not quick save. Hidden states and all other cases send nothing.
 */
package lorledex

import app.clip.sync.ViewClipId

class LorleDexStateCollector(
    private val viewModel: LorleDexViewModel
) {
    suspend fun collect(stateValue: LorleDexViewModel.ViewState) {
        stateValue.takeIf { it is LorleDexViewModel.ViewState.Shown }?.apply {
            val shownState = stateValue as LorleDexViewModel.ViewState.Shown
            shownState.originClipId?.takeIf {
                shownState.route !is PopupItem.Route.QuickSave
            }?.let {
                viewModel.viewTalviTixManager.emit(ViewClipId(id = it))
            }
        }
    }
}
