package crash.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Both lambdas are built once when the object loads, each wrapped by d under its own key, so every
 * caller shares one instance.
 */
object ComposableSingletons {
    @JvmField
    var lambda1: ComposableLambda = composableLambdaInstance(954879418, block = { composer: Composer, changed: Int ->
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // Nothing to emit; only the shared marker is read.
            val marker = CompositionDefaults.marker
        }
    }, tracked = false)

    @JvmField
    var lambda2: ComposableLambda = composableLambdaInstance(1918065384, block = { composer: Composer, changed: Int ->
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // Nothing to emit; only the shared marker is read.
            val marker = CompositionDefaults.marker
        }
    }, tracked = false)
}
