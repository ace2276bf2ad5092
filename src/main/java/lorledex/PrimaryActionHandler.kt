package lorledex

import lorledex.LorleDexViewModel as LorleDex
import app.common.logWarning
import kotlinx.coroutines.flow.MutableStateFlow

class PrimaryActionHandler(
  private val feature: LorleDexFeatureImpl,
  private val stateFlow: MutableStateFlow<EditableClipsState?>,
  private val handleContentWork: (LorleDexFeatureImpl.EditAction) -> Unit
) : (ClipAction) -> Unit {

  override fun invoke(primaryActionElementAction: ClipAction) {
    // Both values are read at click time. Play passes the sticker state on even when it is null.
    val lorleDexModel = feature.lorleDexModelFlow.value
    val currentState = stateFlow.value
    val clickEventAction: ClipAction = primaryActionElementAction
    // Dismiss, Play and Cancel match by equality; Save matches by type to carry its target. Any
    // other action is ignored.
    if (clickEventAction == ClipAction.Dismiss) {
      handleContentWork.invoke(LorleDexFeatureImpl.EditAction.DiscardEdits)
    } else if (clickEventAction is ClipAction.Save) {
      handleContentWork.invoke(LorleDexFeatureImpl.EditAction.SaveEdits(clickEventAction.target))
    } else if (clickEventAction == ClipAction.Play) {
      handleContentWork.invoke(LorleDexFeatureImpl.EditAction.SaveEditsToDevice(currentState))
    } else if (clickEventAction == ClipAction.Cancel) {
      val closeLorleDex = lorleDexModel?.closeLorleDex
      if (closeLorleDex != null) {
        closeLorleDex.invoke()
      } else {
        // Cancel with no model only logs; the popup stays open.
        logWarning("Attempted to close lorleDex, but lorleDexModelFlow now null.")
      }
    }
  }
}
