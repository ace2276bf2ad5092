package tooltip

import android.view.View
import com.skydoves.balloon.Balloon

// Shows the balloon on the view when it becomes visible and dismisses it when hidden.
suspend fun updateBalloonVisibility(
    visible: Boolean, 
    balloon: Balloon, 
    view: View
) {
    if (visible && !balloon.isShowing) {
        // The balloon posts the show to the view's message queue, so it is not shown during this
        // call; one that can't be shown now is dismissed (dismissWhenShowAgain).
        balloon.showAlignBottom(view, 0, 0)
    } else if (!visible && balloon.isShowing) {
        balloon.dismiss()
    }
}
