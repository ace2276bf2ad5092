package drarofen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Single instance, so the same semantics lambda is passed on every recomposition.
 */
internal object SemanticsHideLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        p1.w_2.a(receiver)
    }
}
