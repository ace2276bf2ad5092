package drarofen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Single instance, so semantics receives the same lambda on every recomposition.
 */
internal object SemanticsClearLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        p1.w_2.a(receiver)
    }
}
