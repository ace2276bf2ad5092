package drarofen

import androidx.compose.ui.semantics.disabled

/**
 * Applies disabled() to the semantics receiver; used on the button icon.
 */
object SemanticsMarker : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val semantics = o as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        semantics.disabled()
        return Unit
    }
}
