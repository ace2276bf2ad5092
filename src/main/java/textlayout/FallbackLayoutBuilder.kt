package textlayout

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils

/**
 * Builds a single-line BoringLayout before Android 13, which has no fallback line spacing flag.
 */
object FallbackLayoutBuilder {
    @JvmStatic
    fun create(text: CharSequence, paint: TextPaint, width: Int, alignment: Layout.Alignment, spacingMultiplier: Float, spacingAddition: Float, metrics: BoringLayout.Metrics?, includePad: Boolean, ellipsize: TextUtils.TruncateAt?, ellipsizedWidth: Int): BoringLayout =
        BoringLayout(text, paint, width, alignment, spacingMultiplier, spacingAddition, metrics, includePad, ellipsize, ellipsizedWidth)
}
