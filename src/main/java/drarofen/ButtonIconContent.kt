package drarofen

import com.ralviza.fenrotix.R
import e0.q5_2
import editbutton.EditButtonState
import shadow.ShadowImage
import theme.AppColors
import theme.AppTextStyles

/**
 * Content of the edit button: the shadowed edit icon and, where enabled, the button label.
 */
class ButtonIconContent(val state: EditButtonState) : Function3<v.j0_2, g0.j_2, Int, Unit> {
    override fun invoke(button: v.j0_2, composer: g0.j_2, changed: Int) {
        var changed = changed
        // 14 covers bits 1 to 3, which get 4 or 2 from composer.G(button) only when unset.
        if (changed and 14 == 0) {
            changed = changed or if (composer.G(button)) 4 else 2
        }
        // 91 masks bits 0,1,3,4,6; drawing is skipped only when they equal 18 and composer.r()
        // holds.
        if (changed and 91 != 18 || !composer.r()) {
            val modifier = r0.h_2.a_2.e
            ShadowImage.ImageWithShadow(
                cv.g_2.o4(
                    unnamed.f_2.A(button.a(v.o0_2.q(modifier, null, 3)), 0f, 0f, 4f, 0f, 11),
                    false,
                    ApplySemanticsConfig,
                ),
                R.drawable.ic_edit,
                e.a_2.c(state),
                e.e_2.b(15, 12),
                0L,
                0,
                0,
                n0.b_2.c(composer, 1526746187, ShadowedImageContent(state)),
                composer,
                12585984,
                112,
            )

            // The label is drawn only when bq.u_2.u returns true. A null label becomes an empty
            // string.
            if (bq.u_2.u(composer)) {
                val labelModifier = button.a(modifier)
                val textStyle = AppTextStyles.buttonLabel
                val label = state.label
                q5_2.b(
                    label ?: "",
                    labelModifier,
                    if (state.isActive) {
                        // Uses the same active and inactive colors as the icon tint, so the icon
                        // and label always match.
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
            composer.v()
        }
    }
}
