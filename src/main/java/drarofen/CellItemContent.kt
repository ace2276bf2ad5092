/*
 * Renders one sticker cell of a lazy grid. It looks up the cell by index, remembers a
 * StickerClickAction keyed on that cell's sticker, and shows the sticker's label and accessibility
 * text in a Box sized through the enclosing ColumnScope.
 */
package drarofen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class CellItemContent(
    private val items: List<AvailableStickerCell>,
    private val scope: ColumnScope
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        i: Int,
    ) {
        // index comes straight from the grid and is used unchecked, so items has to cover every
        // index the grid requests.
        items[index].let {
            it.availableSticker.run {
                composer.startReplaceableGroup(1157296644)
                val stickerChanged = composer.changed(this)
                var clickAction = composer.rememberedValue()
                if (stickerChanged || clickAction === Composer.Empty) {
                    clickAction = StickerClickAction(this)
                    composer.updateRememberedValue(clickAction)
                }
                composer.endReplaceableGroup()

                // The invoke parameter scope hides the field, so the qualified this is needed to
                // reach the ColumnScope. propagateMinConstraints hands the Box's minimum size on
                // to showLabel.
                Box(this@CellItemContent.scope.b(true), propagateMinConstraints = true) {
                    showLabel(
                        null,
                        label,
                        accessibilityText,
                        clickAction as () -> Unit,
                        composer,
                        0,
                        1
                    )
                }

            }
        }
    }
}
