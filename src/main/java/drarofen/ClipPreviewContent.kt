package drarofen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.clip.ClipContent
import kotlin.jvm.internal.Lambda

/**
 * Every constructor value is forwarded unchanged to AnimatedVisibilityContent, which does the
 * actual rendering.
 */
class ClipPreviewContent(
    private val pressCallback: Boolean,
    private val model: ClipContent,
    private val expanded: Boolean,
    private val expandedState: MutableState<Boolean>,
    private val playerStateProvider: () -> Float,
    private val onValueChange: (Float) -> Unit,
    private val param: Int,
    private val playerState: MutableState<Float>
) : Lambda<Unit>(3), Function3<v.k_2, Composer, Int, Unit> {
    /**
     * The player is shown only while pressCallback is true; changing it animates the content in or
     * out.
     */
    override fun invoke(scope: v.k_2, composer: Composer, i: Int) {
        AnimatedVisibility(
            pressCallback,
            v.o0_2.f(Modifier),
            q.w0_2.a,
            q.b0_2.e(r.k_2.m(200f, null, 5), 2),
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
