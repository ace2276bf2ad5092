package drarofen

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import editbutton.EditButtonState
import theme.AppColors

/**
 * Draws the given drawable, tinted with a color that depends on the button state.
 */
class ShadowedImageContent(val state: EditButtonState) :
    Function6<v.k_2, r0.h_2, Int, String?, g0.j_2, Int, Unit> {
    override fun invoke(
        imageWithShadow: v.k_2,
        imageModifier: r0.h_2,
        value: Int,
        contentDescription: String?,
        composer: g0.j_2,
        changed: Int,
    ) {
        var changed = changed
        // The bits for imageModifier, value and contentDescription are filled in only when the
        // caller left them zero.
        if (changed and 112 == 0) {
            changed = changed or if (composer.G(imageModifier)) 32 else 16
        }
        if (changed and 896 == 0) {
            changed = changed or if (composer.i(value)) 256 else 128
        }
        if (changed and 7168 == 0) {
            changed = changed or if (composer.G(contentDescription)) 2048 else 1024
        }
        // 46801 masks bits 0,4,6,7,9,10,12,13,15, and 9360 sets bits 4,7,10,13. Any other pattern,
        // or composer.r() false, draws.
        if (changed and 46801 != 9360 || !composer.r()) {
            val boxModifier = imageModifier
            val background = e.f_2.o(value, composer)
            val tintColor: Long = when (state.isActive) {
                true -> AppColors.activeColor
                false -> AppColors.inactiveColor
            }
            val l: Long = tintColor
            val colorFilter: ColorFilter
            // API 29 and up build the filter through w0.m_2; older releases use
            // PorterDuffColorFilter with the converted color.
            colorFilter = if (Build.VERSION.SDK_INT >= 29) {
                w0.m_2.a.a(
                    l,
                    5, // BlendMode.SrcIn
                )
            } else {
                PorterDuffColorFilter(
                    hh.e_2.L(l),
                    w0.a_2.b(5), // BlendMode.SrcIn
                )
            }

            // The flags are remapped. For example, 32 for imageModifier becomes 256, and 2048 for
            // contentDescription becomes 32.
            s.v1_2.a(
                background,
                contentDescription,
                boxModifier,
                null, // alignment = Alignment.Center by default.
                null, // contentScale = ContentScale.Fit by default.
                0F,
                w0.w_2(colorFilter),
                composer,
                changed shl 3 and 896 or 8 or (changed shr 6 and 112),
                56,
            )
        } else {
            composer.v()
        }
    }
}
