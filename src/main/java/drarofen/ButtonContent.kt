/*
 * Composable row content for a button: an optional small icon followed by a text label, both
 * aligned by baseline inside the RowScope it receives. The Compose change mask lets the whole body
 * be skipped when the scope is reported unchanged. The icon is drawn only when the model's b is
 * not null, and the label only when bq.u_2.u returns true for the composer.
 */
package drarofen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

class ButtonContent(val buttonModel: vt.a_2) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val rowScope = o as RowScope
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // The low bits 0xe of the mask are filled from composer.changed(rowScope) only when the
        // caller left them 0: 4 if the scope changed, 2 if not.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
        // The masked value equals 18 only when the checked bits report no change, so with the
        // composer skipping, the body is not run again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = buttonModel.b
            composer.startReplaceableGroup(-942311305)
            if (icon != null) {
                val model = buttonModel
                // The icon sits 4 dp before the label, and its semantics block, SemanticsMarker,
                // marks the node disabled.
                val iconModifier = with(rowScope) { Modifier.wrapContentSize().alignByBaseline() }.padding(end = 4.dp).semantics(
                    false,
                    SemanticsMarker
                )
                val description = e.a_2.c(model)
                val iconRes = e.a_2.q(icon)
                val iconSize = 12f
                rs.a_2.a(
                    iconModifier, iconRes, description, e.e_2.b(iconSize, iconSize), 0L, 0, 0,
                    ButtonSingletons.iconPlaceholder, composer, 12585984, 112
                )
            }
            composer.endReplaceableGroup()
            if (bq.u_2.u(composer)) {
                val labelModifier = with(rowScope) { Modifier.alignByBaseline() }
                val style = ns.c_2.a
                val model = buttonModel
                val label = model.a
                // A null label shows as an empty string, and model.d chooses between two ns.a_2
                // values as the text color.
                Text(
                    label ?: "", labelModifier, if (model.d) ns.a_2.r else ns.a_2.G, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32760
                )
            }
        }
        return Unit
    }
}
