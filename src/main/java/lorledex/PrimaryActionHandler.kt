/*
 * Maps a primary action click to its effect. Edit work goes to the handleContentWork callback, and
 * Cancel closes the view through the current model. Any other action is ignored.
 */
package lorledex

import lorledex.LorleDexViewModel as LorleDex
import app.common.warnDefault as logWarning
import kotlinx.coroutines.flow.MutableStateFlow

class PrimaryActionHandler(
  private val feature: LorleDexFeatureImpl,
  private val stateFlow: MutableStateFlow<ClipEditInfo?>,
  private val handleContentWork: (LorleDex.EditAction) -> Unit
) : (ClipAction) -> Unit {

  override fun invoke(primaryActionElementAction: ClipAction) {
    // The model and the edit state are read once, at click time.
    val lorleDexModel = feature.lorleDexModelFlow.value
    val currentState = stateFlow.value
    val clickEventAction: ClipAction = primaryActionElementAction
    if (clickEventAction == ClipAction.Dismiss) {
      handleContentWork.invoke(LorleDex.EditAction.DiscardEdits)
    } else if (clickEventAction is ClipAction.SaveToDevice) {
      handleContentWork.invoke(LorleDex.EditAction.SaveToDevice(clickEventAction.saveToDeviceHandler))
    } else if (clickEventAction == ClipAction.Play) {
      // Play saves the current edit state, which may be null.
      handleContentWork.invoke(LorleDex.EditAction.SaveEdits(currentState))
    } else if (clickEventAction == ClipAction.Cancel) {
      // If the model has been cleared, only a warning is logged.
      val closeLorleDex = lorleDexModel?.closeLorleDex
      if (closeLorleDex != null) {
        closeLorleDex.invoke()
      } else {
        logWarning("Attempted to close lorleDex, but lorleDexModelFlow now null.")
      }
    }
  }
}
