package app.dialog2

import android.graphics.Color
import androidx.fragment.app.p_2

class ProgressDialogController(
  activity: p_2,
  color: Int?,
  val requestId: Int,
  var progressMessage: String
) {

  var cancelable = false
  var color: Int = color ?: run {
    cj.a_2.i()
    cj.e_2.a()
    Color.BLACK
  }

  /**
   * The dialog is built on first use, so show, dismiss and isShowing all create it.
   */
  private val lazyDialog by lazy { ProgressDialogFactory(this, activity).createDialog() }

  fun dismiss() {
    getDialog().takeIf { isShowing }?.dismiss()
  }

  fun show() {
    getDialog().takeUnless { isShowing }?.show()
  }

  fun getDialog() = lazyDialog

  val isShowing get() = getDialog().isShowing

}
