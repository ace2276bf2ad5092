/*
 * Draws a LoadingSpinner sized from model.loadingIndicator and shown according to
 * spinnerVisibility.
 */
package drarofen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.clip.ClipContent
import kotlin.jvm.internal.Lambda
import spinner.LoadingSpinner

class SpinnerVisibilityContent(
    private val model: ClipContent,
    private val spinnerVisibility: MutableState<Boolean>
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        // The state is read here, during composition, so this content recomposes whenever
        // spinnerVisibility changes.
        val isVisible = spinnerVisibility.value
        LoadingSpinner(
            0,
            0,
            composer,
            model.loadingIndicator.size,
            isVisible
        )
    }
}
