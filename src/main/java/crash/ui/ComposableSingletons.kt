package crash.ui

/**
 * Both lambdas are built once when the object loads, each wrapped by d under its own key, so every
 * caller shares one instance.
 */
object ComposableSingletons {
    @JvmField
    var lambda1: n0.a_2 = n0.b_2.d(954879418, { composer: Composer, changed: Int ->
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // Nothing to emit; only the shared marker is read.
            val marker = CompositionDefaults.marker
        }
    }, false)

    @JvmField
    var lambda2: n0.a_2 = n0.b_2.d(1918065384, { composer: Composer, changed: Int ->
        // Skip when the arguments are unchanged and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // Nothing to emit; only the shared marker is read.
            val marker = CompositionDefaults.marker
        }
    }, false)
}
