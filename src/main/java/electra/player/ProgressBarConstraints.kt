package electra.player

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links all four edges to the parent.
 */
internal val ProgressBarConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
