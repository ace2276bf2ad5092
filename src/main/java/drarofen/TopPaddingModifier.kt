/*
 * Builds the modifier that places content under constraints inside layoutScope, choosing between
 * two layouts from bq.u_2.l and e.f_2.n(state). One places the item with ConstrainBottomToTop at a
 * height of 52 dp and passes it to v.o0_2.r. The other pads it by 12 dp horizontally, fills the
 * width, wraps its height and anchors it through a remembered TopSpacerConstraint.
 */
package drarofen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.clip.ClipContent

/**
 * Composed modifier which constrains the content to [constraints], with a top spacing that
 * depends on the layout.
 */
class TopPaddingModifier(
    val insets: BoxWithConstraintsScope,
    val constraints: ConstrainedLayoutReference,
    val layoutScope: ConstraintLayoutScope,
    val state: ClipContent,
) : Function3<Modifier, Composer, Int, Modifier> {
    val modifier: Modifier = Modifier

    override fun invoke(
        modifierArg: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        q.l0_2.a(changed, modifierArg, "\$this\$composed", composer, 4845275)
        val constrained: Modifier
        // The first branch needs bq.u_2.l true and e.f_2.n false. Otherwise 12 goes through
        // PaddingValues before TopSpacerConstraint applies.
        if (bq.u_2.l(composer) && !e.f_2.n(state)) {
            constrained = v.o0_2.r(
                with(layoutScope) { Modifier.constrainAs(constraints, ConstrainBottomToTop) }.height(
                    52f.dp,
                ),
            )
        } else {
            // Horizontal padding of 12 dp applies on both sides before the constraints.
            val padded = Modifier.padding(PaddingValues(horizontal = 12f.dp))
            composer.startReplaceableGroup(511388516)
            // The constraint block is rebuilt when state or insets change, so its top margin is
            // recomputed. For example, when e.f_2.n(state) holds, this branch is taken and the
            // block uses a top margin of 8.
            val invalid = composer.changed(state) or composer.changed(insets)
            var block = composer.rememberedValue()
            if (invalid || block == Composer.Empty) {
                block = TopSpacerConstraint(state, insets)
                composer.updateRememberedValue(block)
            }
            composer.endReplaceableGroup()
            constrained = with(layoutScope) {
                padded.constrainAs(constraints, block as Function1<ConstrainScope, Unit>)
            }.fillMaxWidth().wrapContentHeight()
        }
        // modifier is the bare Modifier, so then returns constrained itself.
        val result = modifier.then(constrained)
        composer.endReplaceableGroup()
        return result
    }
}
