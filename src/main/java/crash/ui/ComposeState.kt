package crash.ui

import androidx.compose.runtime.Composer

/**
 * The composer of a node whose modifiers are updated after its other values
 * (ElectraLogDelegate.applyViewConfiguration gives it back).
 */
class ComposeState<T>(val composer: Composer)
