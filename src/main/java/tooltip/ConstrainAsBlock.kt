package tooltip

import androidx.constraintlayout.compose.ConstrainScope

// Pins the tooltip content to all four edges of the parent.
internal object ConstrainAsBlock : (ConstrainScope) -> Unit {
    /**
     * Linking both opposite edges centres the content when it is smaller than the parent.
     */
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
