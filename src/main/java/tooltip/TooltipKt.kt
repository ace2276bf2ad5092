/*
 * Shows a Balloon tooltip with the given title beside caller content, which is placed in a
 * ConstraintLayout under one reference. While visible is true, it remembers a Balloon, a bare View
 * and a listener wrapper, and passes them to showBalloon. showBalloon keeps its own shown flag and
 * gives toggle handlers to BalloonAnchor. A LaunchedEffect keyed on visible then calls
 * updateBalloonVisibility.
 */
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
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.TextForm
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt
import theme.AppColors
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.graphics.Color

@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String,
    backgroundColor: Color = AppColors.TooltipBackground,
    widthFraction: Float = 0.75f,
    onVisibilityChange: ((Boolean) -> Unit)? = null,
    content: @Composable (Modifier) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    ConstraintLayout(modifier = modifier) {
        val (anchor) = createRefs()

        // The content receives the modifier that registers it under anchor, the same reference
        // later handed to BalloonAnchor; content that ignores this modifier is not constrained
        // under it.
        content(Modifier.wrapContentSize().constrainAs(anchor, ConstrainAsBlock))

        if (visible) {
            // Built once while this branch stays in composition, so later changes to title,
            // backgroundColor or widthFraction do not rebuild it.
            val balloon = remember {
                val textForm = TextForm.Builder(context).apply {
                    text = title
                    textSize = 15.0f
                    textColor = Color.White.toArgb()
                }.build()
                val builder = Balloon.Builder(context).apply {
                    // Sizes are dp converted with the system display density, not the context's:
                    // at density 2.75, 10 dp is 27.5 and rounds to 28 px.
                    arrowSize = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                    arrowOrientationRules = ArrowOrientationRules.ALIGN_ANCHOR
                    paddingLeft = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    paddingTop = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    paddingRight = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    paddingBottom = (10f * Resources.getSystem().displayMetrics.density).roundToInt()
                    cornerRadius = 8f * Resources.getSystem().displayMetrics.density
                    // Unlike cornerRadius, elevation is rounded to whole pixels and then turned
                    // back into a Float: at density 2.625, 4 dp is 10.5, which gives 11.0, while
                    // the corner radius stays 21.0.
                    elevation = (4f * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
                    alpha = 1.0f
                    widthRatio = widthFraction
                    setTextForm(textForm)
                    this.backgroundColor = backgroundColor.toArgb()
                    dismissWhenClicked = true
                    dismissWhenTouchOutside = true
                    dismissWhenShowAgain = true
                    this.lifecycleOwner = lifecycleOwner
                    balloonAnimation = BalloonAnimation.ELASTIC
                }
                builder.build()
            }
            // A plain View kept across recompositions; nothing here adds it to a layout, yet it is
            // both the anchorView given to BalloonAnchor and the view the balloon is shown on.
            val destroyedView = remember { View(context) }
            // Keyed on the listener, so a new lambda instance gets a new wrapper; with a null
            // listener every forwarded value is dropped.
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
    // Flips the flag, which is separate from Tooltip's visible parameter, and reports the new
    // value: from false, a toggle stores true and passes true to onVisibilityChange.
    val onToggle: () -> Unit = remember(onVisibilityChange, shown) {
        {
            val newValue = !shown.value
            shown.value = newValue
            onVisibilityChange(newValue)
        }
    }

    // BalloonAnchor is an extension on ConstraintLayoutScope, so Tooltip passes its scope in
    // explicitly.
    scope.BalloonAnchor(
        anchor,
        balloon = balloon,
        anchorView = view,
        onShownChange = onShownChange,
        onToggle = onToggle
    )
}
