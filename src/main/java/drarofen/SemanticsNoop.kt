package drarofen

import androidx.compose.ui.semantics.disabled

/**
 * Semantics block applied to the pager modifier.
 */
object SemanticsNoop : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        // Same body as ApplySemanticsConfig; both mark the node disabled.
        semantics.disabled()
    }
}
