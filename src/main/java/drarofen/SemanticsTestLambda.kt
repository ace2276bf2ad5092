package drarofen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Single instance, so semantics gets an identical lambda on each recomposition.
 */
internal object SemanticsTestLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        p1.w_2.a(receiver)
    }
}
