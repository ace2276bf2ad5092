/*
 * Adds a click handler with no indication that runs onScroll through InvokeAction. The handler
 * uses an interaction source kept in the composer across recompositions.
 */
package drarofen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ScrollableModifier(val onScroll: () -> Unit) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(23991106)

        /**
         * Remembered interaction source for the click handling.
         */
        composer.startReplaceableGroup(-492369756)
        // The source is stored only when the slot is empty, with no keys, so each recomposition
        // reuses the same MutableInteractionSource for this call site.
        val interactionSource = composer.rememberedValue().let {
            if (it == Composer.Empty) {
                val usMutableInteractionSource = MutableInteractionSource().also {
                    composer.updateRememberedValue(
                        it,
                    )
                }
                usMutableInteractionSource
            } else {
                it
            }
        }
        composer.endReplaceableGroup()

        /**
         * A [Modifier] which runs [onScroll] through [InvokeAction] when clicked.
         */
        val scrollableModifier = modifier.clickable(
            interactionSource as MutableInteractionSource,
            null,
            true,
            null,
            null,
            InvokeAction(onScroll),
        )
        // Closes the group opened at entry; it must come after the inner group closes.
        composer.endReplaceableGroup()
        return scrollableModifier
    }
}
