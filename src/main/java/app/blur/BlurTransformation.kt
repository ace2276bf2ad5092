/*
 * Coil transformation that shrinks a bitmap by the sampling factor and blurs the smaller copy with
 * RenderScript's intrinsic blur. transform draws the source onto a scaled canvas, loads those
 * pixels into an input allocation, blurs them into a second allocation and copies them back into
 * the same bitmap. All RenderScript objects are destroyed in a finally block. The reduced-size
 * bitmap is returned.
 */
package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation(
    private val context: Context,
    private val radius: Float,
    private val sampling: Float,
    private val seedValue: String
): Transformation {
    private val className = BlurTransformation::class.java.name

    init {
        // Limits the radius to (0, 25] so a bad value fails when the object is built, not inside
        // transform.
        require(radius > 0 && radius <= 25) { "radius must be in (0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    /**
     * For example, seed "a" with radius 10 and sampling 2 gives "a-<class name>-10.0-2.0"; the
     * seed is not part of equals or hashCode.
     */
    override val cacheKey get() = "$seedValue-$className-$radius-$sampling"

    override suspend fun transform(bitmap: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Each side is divided by sampling and truncated, so 1001x500 with sampling 2 becomes
        // 500x250; ARGB_8888 is used when the source has no config.
        val output = Bitmap.createBitmap(
            (bitmap.width / sampling).toInt(),
            (bitmap.height / sampling).toInt(),
            bitmap.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        // Scaling the canvas by 1/sampling lets the full-size bitmap, drawn at the origin, fill
        // the smaller output.
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        var rs: RenderScript? = null
        var inputAllocation: Allocation? = null
        var outputAllocation: Allocation? = null
        var blurScript: ScriptIntrinsicBlur? = null

        try {
            rs = RenderScript.create(context)
            inputAllocation = Allocation.createFromBitmap(
                rs, output, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT
            )
            outputAllocation = Allocation.createTyped(rs, inputAllocation.type)
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blurScript.setRadius(radius)
            blurScript.setInput(inputAllocation)
            blurScript.forEach(outputAllocation)
            // The output bitmap is both the blur input and the final result.
            outputAllocation.copyTo(output)
        } finally {
            rs?.destroy()
            inputAllocation?.destroy()
            outputAllocation?.destroy()
            blurScript?.destroy()
        }

        return output
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurTransformation) return false
        if (context != other.context) return false
        if (radius != other.radius) return false
        if (sampling != other.sampling) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + sampling.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlurTransformation(" +
            "context=$context, " +
            "radius=$radius, " +
            "sampling=$sampling" +
        ")"
    }
}
