package textlayout

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.RequiresApi

/**
 * Builds a single-line BoringLayout on Android 13 and later, where it takes the fallback line
 * spacing flag.
 */
@RequiresApi(33)
object StaticLayoutBuilder {
    @JvmStatic
    fun create(text: CharSequence, paint: TextPaint, width: Int, alignment: Layout.Alignment, spacingMultiplier: Float, spacingAddition: Float, metrics: BoringLayout.Metrics?, includePad: Boolean, useFallbackLineSpacing: Boolean, ellipsize: TextUtils.TruncateAt?, ellipsizedWidth: Int): BoringLayout =
        BoringLayout(text, paint, width, alignment, spacingMultiplier, spacingAddition, metrics!!, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing)
}
