package drarofen

import androidx.compose.ui.semantics.disabled

/**
 * Semantics block applied to the edit icon.
 */
object ApplySemanticsConfig : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        // Same body as SemanticsNoop; both mark the node disabled.
        semantics.disabled()
    }
}
