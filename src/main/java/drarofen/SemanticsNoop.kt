package drarofen

/**
 * Semantics block applied to the pager modifier.
 */
object SemanticsNoop : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        // Same body as ApplySemanticsConfig; both pass the block straight to p1.w_2.a.
        p1.w_2.a(semantics)
    }
}
