package tooltip

import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import balloonanchor.BalloonAnchor
import com.skydoves.balloon.Balloon
import app.migration.e_2
import kotlin.math.roundToInt
import theme.AppColors
import layout.o0_2
import w0.v_2
import zl.r_2

@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String,
    backgroundColor: Long = AppColors.TooltipBackground,
    alpha: Float = 0.75f,
    onVisibilityChange: ((Boolean) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    ConstraintLayout(modifier = modifier) {
        val (anchor) = createRefs()

        // The content receives the modifier constrained to the anchor reference, and the balloon
        // is placed relative to that reference.
        content(o0_2.q(Modifier, null, 3).constrainAs(anchor, ConstrainAsBlock))

        if (visible) {
            // Built once each time the visible branch is entered. Later changes to title, alpha or
            // backgroundColor take effect only after visible turns false and then true again.
            val balloon = remember {
                val textForm = r_2(r_2.a_2(context).apply {
                    a = title
                    b = 15.0f
                    c = e_2.L(v_2.c)
                })
                val builder = Balloon.Builder(context).apply {
                    // Pixel sizes use the system display density, not the context's. At density
                    // 2.75, 10f becomes 27.5, which rounds to 28.
                    k = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    m = 2
                    n = 1
                    e = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    f = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    g = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    h = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    // Kept as a float, not rounded: at density 2.0 this is 16f.
                    r = 8f * Resources.getSystem().displayMetrics.density
                    D = (4f * Resources.getSystem().displayMetrics.density).roundToInt()
                    C = 1.0f
                    c = alpha
                    w = textForm
                    q = e_2.L(backgroundColor)
                    G = true
                    E = true
                    F = true
                    J = lifecycleOwner
                    M = 2
                }
                Balloon(context, builder)
                Balloon(context, builder)
            }
            // Remembered so that the same View instance is passed on every recomposition.
            val destroyedView = remember { View(context) }
            // Rebuilt only when the listener instance changes.
            val callback = remember(onVisibilityChange) { BooleanCallback(onVisibilityChange) }

            showBalloon(this, anchor, balloon, destroyedView, callback)

            LaunchedEffect(visible) { updateBalloonVisibility(visible, balloon, destroyedView) }
        }
    }
}

@Composable
fun showBalloon(
    scope: ConstraintLayoutScope,
    anchor: ConstrainedLayoutReference,
    balloon: Balloon,
    view: View,
    onVisibilityChange: (Boolean) -> Unit
) {
    val shown = remember { mutableStateOf(false) }
    val onShownChange: (Boolean) -> Unit = remember(shown) { { shown.value = it } }
    // Flips the local flag and reports the new value. onShownChange sets the flag without
    // notifying the caller.
    val onToggle: () -> Unit = remember(onVisibilityChange, shown) {
        {
            val newValue = !shown.value
            shown.value = newValue
            onVisibilityChange(newValue)
        }
    }

    scope.BalloonAnchor(
        anchor,
        balloon = balloon,
        anchorView = view,
        onShownChange = onShownChange,
        onToggle = onToggle
    )
}
