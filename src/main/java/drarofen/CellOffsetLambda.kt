/*
 * Gives the lazy grid each cell's span by returning the span already stored on the
 * AvailableStickerCell at that index.
 */
package drarofen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

class CellOffsetLambda(private val items: List<AvailableStickerCell>) : Lambda<GridItemSpan>(2),
    Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val span = items[index].span
        return span
    }
}
