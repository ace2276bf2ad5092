/*
 * Shows the selected clip and its trim player inside an AnimatedVisibility that fills the box and
 * is visible while pressCallback is true. It appears with no enter animation and fades out on a
 * spring of stiffness 200. Every other field is passed unchanged to AnimatedVisibilityContent.
 */
package drarofen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.clip.ClipContent
import kotlin.jvm.internal.Lambda

class ClipPreviewContent(
    private val pressCallback: Boolean,
    private val model: ClipContent,
    private val expanded: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val playerStateProvider: () -> Float,
    private val onValueChange: (Float) -> Unit,
    private val param: Int,
    private val playerState: MutableState<Float>
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, i: Int) {
        AnimatedVisibility(
            pressCallback,
            Modifier.fillMaxSize(),
            EnterTransition.None,
            fadeOut(spring(stiffness = 200f)),
            null,
            composableLambda(
                composer,
                -1662698964,
                true,
                AnimatedVisibilityContent(
                    model, expanded, expandedState, playerStateProvider, onValueChange, param, playerState
                )
            ),
            composer,
            199728,
            16
        )
    }


}
