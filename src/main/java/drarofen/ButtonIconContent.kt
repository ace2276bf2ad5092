/*
 * Composes the edit button's row content: a shadowed edit icon aligned by baseline, followed by a
 * text label when bq.u_2.u reports true for the composer. The icon tint, drawn through
 * ShadowedImageContent, and the label color both pick AppColors.activeColor or
 * AppColors.inactiveColor from state.isActive, so the two always agree. Drawing is skipped when
 * the changed bits and composer.skipping allow it, and the earlier output stays in place.
 */
package drarofen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralviza.fenrotix.R
import editbutton.EditButtonState
import shadow.ShadowImage
import theme.AppColors
import theme.AppTextStyles

/**
 * Content of the edit button: the shadowed edit icon and, where enabled, the button label.
 */
class ButtonIconContent(val state: EditButtonState) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        var changed = changed
        // 14 covers bits 1 to 3, which get 4 or 2 from composer.changed(button) only when unset.
        if (changed and 14 == 0) {
            // Example: with changed 0 and a RowScope that differs from the last call, bit value 4
            // is added; an unchanged scope adds 2.
            changed = changed or if (composer.changed(button)) 4 else 2
        }
        // 91 masks bits 0,1,3,4,6; drawing is skipped only when they equal 18 and composer.skipping
        // holds.
        if (changed and 91 != 18 || !composer.skipping) {
            val modifier = Modifier
            // The image content lambda is keyed and wraps ShadowedImageContent for the same state,
            // so the icon tint follows the button state.
            ShadowImage.ImageWithShadow(
                with(button) { modifier.wrapContentSize().alignByBaseline() }.padding(end = 4.dp).semantics(
                    false,
                    ApplySemanticsConfig,
                ),
                R.drawable.ic_edit,
                e.a_2.c(state),
                e.e_2.b(15, 12),
                0L,
                0,
                0,
                composableLambda(composer, 1526746187, true, ShadowedImageContent(state)),
                composer,
                12585984,
                112,
            )

            if (bq.u_2.u(composer)) {
                val labelModifier = with(button) { modifier.alignByBaseline() }
                val textStyle = AppTextStyles.buttonLabel
                val label = state.label
                // A null label is shown as an empty string, so the Text is still composed.
                Text(
                    label ?: "",
                    labelModifier,
                    if (state.isActive) {
                        AppColors.activeColor
                    } else {
                        AppColors.inactiveColor
                    },
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    textStyle,
                    composer,
                    0,
                    0,
                    32760,
                )
            }
        } else {
            // Leaves the previously composed icon and label in place.
            composer.skipToGroupEnd()
        }
    }
}
