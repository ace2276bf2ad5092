package drarofen

/**
 * Semantics block applied to the edit icon.
 */
object ApplySemanticsConfig : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        // Same body as SemanticsNoop; both pass the block straight to p1.w_2.a.
        p1.w_2.a(semantics)
    }
}
