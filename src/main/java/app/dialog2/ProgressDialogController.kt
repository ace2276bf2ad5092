/*
 * Wraps a progress AlertDialog that ProgressDialogFactory builds on first access, and keeps show
 * and dismiss from acting twice by checking isShowing.
 */
package app.dialog2

import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

open class ProgressDialogController(
  activity: FragmentActivity,
  color: Int?,
  val requestId: Int,
  var progressMessage: String
) {

  var cancelable = false
  /**
   * A null color falls back to black.
   */
  var color: Int = color ?: run {
    Color.BLACK
  }

  private val lazyDialog by lazy { ProgressDialogFactory(this, activity).invoke() as AlertDialog }

  fun dismiss() {
    getDialog().takeIf { isShowing }?.dismiss()
  }

  fun show() {
    getDialog().takeUnless { isShowing }?.show()
  }

  fun getDialog() = lazyDialog

  val isShowing get() = getDialog().isShowing

}
