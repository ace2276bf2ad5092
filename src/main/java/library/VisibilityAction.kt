/*
 * Click callback that dismisses the TooltipStatus it was created with.
 */
package library

import app.sticker.TooltipStatus

internal class VisibilityAction(private val visibility: TooltipStatus) : () -> Unit {
  override fun invoke() {
    visibility.dismiss()
  }
}
