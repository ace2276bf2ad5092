package app.share

import app.clip.ShareOption
import app.clip.SystemShareSheetAction
import app.labels.LabelProvider
import app.share.ShareLauncher.ShareOutcome

/**
 * Wrapper for [ShareOption] and [SystemShareSheetAction] to manage a flow of interactions
 *
 * @property shareAction [LabelProvider] - houses either a [ShareOption] or [SystemShareSheetAction]
 * to be interacted with
 * */
/* ktlint-disable property-naming */
class ShareActionWrapper(val shareAction: LabelProvider) : LabelProvider by shareAction {
  companion object {
    fun notifyOutcome(
      wrapper: ShareActionWrapper,
      result: ShareOutcome,
    ) {
      when (result) {
        is ShareOutcome.ShareErrorOutcome, is ShareOutcome.ShareFailureOutcome -> {
          when (val action = wrapper.shareAction) {
            is ShareOption -> action.onAction(action, false)
            is SystemShareSheetAction -> action.onActionHandler(action.stableId, false)
            else -> error("Unknown ActionType for onActionFailure")
          }
        }
        is ShareOutcome.ShareSuccessOutcome -> {
          when (val action = wrapper.shareAction) {
            is ShareOption -> action.onAction(action, true)
            is SystemShareSheetAction -> action.onActionHandler(action.stableId, true)
            else -> error("Unknown ActionType for onActionSuccess")
          }
        }
        else -> Unit
      }
    }
  }
}
