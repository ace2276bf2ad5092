/*
 * Maps a grid index to that cell's stored span, returned as Any.
 */
package drarofen

import kotlin.jvm.internal.Lambda

class CellValueLambda(private val bundle: List<AvailableStickerCell>) : Lambda<Any>(1),
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return bundle[index].span
    }
}
