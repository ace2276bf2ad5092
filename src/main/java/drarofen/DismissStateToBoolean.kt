package drarofen

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/**
 * Sets the flag to false for the [d5.c_2.b_2.a_2] and [d5.c_2.b_2.d_2] states and to true for
 * the [d5.c_2.b_2.c_3] and [d5.c_2.b_2.b_3] states.
 */
class DismissStateToBoolean(val flag: MutableState<Boolean>) : Function1<AsyncImagePainter.State, Unit> {
    override fun invoke(it: AsyncImagePainter.State) {
        // With no else branch, these four cases must cover every subtype, so adding a subtype
        // stops this from compiling.
        flag.setValue(
            when (it) {
                is AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Success -> false
                is AsyncImagePainter.State.Loading, is AsyncImagePainter.State.Error -> true
            },
        )
    }
}

/** The setter under the name the decompiled handler calls. */
private fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
