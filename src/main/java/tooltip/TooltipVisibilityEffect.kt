package tooltip

import android.view.View
import com.skydoves.balloon.Balloon
import zl.g_2

// Shows the balloon on the view when it becomes visible and dismisses it when hidden.
suspend fun updateBalloonVisibility(
    visible: Boolean, 
    balloon: Balloon, 
    view: View
) {
    if (visible && !balloon.o) {
        if (Balloon.a(balloon, view)) {
            // Posting defers the show until the view's message queue runs it, not during this
            // call.
            view.post(g_2(balloon, view, balloon, view, 0, 0))
        } else if (balloon.u.F) {
            balloon.f()
        }
    } else if (!visible && balloon.o) {
        balloon.f()
    }
}
