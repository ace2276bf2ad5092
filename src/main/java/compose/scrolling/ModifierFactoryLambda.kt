package compose.scrolling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import compose.scrolling.h0_2
import compose.scrolling.m0_2
import compose.scrolling.o0_2

/**
 * Composable factory that remembers a [m0_2] for the given state holder and orientation.
 */
class ModifierFactoryLambda(
    private val stateHolder: h0_2,
    private val orientation: o0_2,
) {

    @Composable
    operator fun invoke(): m0_2 {
        // Keyed on both constructor values, so the same m0_2 is returned across recompositions
        // until either of them changes.
        return remember(stateHolder, orientation) {
            m0_2(stateHolder, orientation)
        }
    }

}
