package layout

/**
 * Moves the placeable along one axis only; the other coordinate is always 0.
 */
class AlignmentLinePlacement(
    val alignmentLine: k1.a_2,
    val offset: Float,
    val before: Int,
    val width: Int,
    val height: Int,
    val placeable: k1.k0_2,
    val totalHeight: Int,
) : (k1.k0_2.a_2) -> Unit by { scope: k1.k0_2.a_2 ->
    val x = when (alignmentLine) {
        is k1.h_2 ->
            0
        else -> {
            // When f2.d_2.a(offset, NaN) holds, the child goes to the far end; otherwise it starts
            // at before.
            if (f2.d_2.a(offset, Float.NaN)) width - height - placeable.e_4
            else before
        }
    }
    val y = when (alignmentLine) {
        is k1.h_2 ->
            if (f2.d_2.a(offset, Float.NaN)) totalHeight - height - placeable.m
            else before
        else -> 0
    }
    k1.k0_2.a_2.g(scope, placeable, x, y)
}
