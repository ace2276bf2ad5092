package balloonanchor

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.skydoves.balloon.Balloon

/**
 * Lays [anchorView] over [reference], so that [balloon] is shown at the reference's place. A click
 * on the balloon calls [onToggle]; its dismissal reports false to [onShownChange].
 */
@Composable
fun ConstraintLayoutScope.BalloonAnchor(
    reference: ConstrainedLayoutReference,
    balloon: Balloon,
    anchorView: View,
    onShownChange: (Boolean) -> Unit,
    onToggle: () -> Unit,
) {
    val anchorRef = createRef()
    AndroidView(
        factory = { anchorView },
        modifier = Modifier.constrainAs(anchorRef) {
            linkTo(reference.start, reference.top, reference.end, reference.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    )
    DisposableEffect(balloon) {
        balloon.setOnBalloonClickListener { onToggle() }
        balloon.setOnBalloonDismissListener { onShownChange(false) }
        onDispose { balloon.dismiss() }
    }
}
