/*
 * Holds unrelated stateless helpers for Compose layout and drawing, okio streams and sockets, 4x4
 * matrix inversion, bit packing of floats, launching a URL and rethrowing exceptions. The methods
 * share no fields, so they can be called in any order and from any caller. Box must run inside an
 * active composition because it drives the Composer directly. Its steps follow a fixed order:
 * start the groups, create or reuse the node, write the node's settings, apply the modifier, then
 * hand off to LayoutGroups.endLayout. The okio helpers each build a fresh Timeout and stream
 * wrapper per call, so no two calls share buffers.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.EmptyBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat

import io.ktor.utils.io.tryCopyException

import java.io.IOException
import java.io.InputStream
import java.net.Socket

import okio.InputStreamSource
import okio.OutputStreamSink
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.SocketAsyncTimeout
import okio.Source
import okio.Timeout

object ComposeHelpers {
    /**
     * Puts the raw bits of a in the high 32 bits and b in the low 32; the mask stops a negative b
     * from filling the high half, e.g. b = -1.0f has bits 0xBF800000, which toLong sign-extends to
     * 0xFFFFFFFFBF800000 before the mask cuts it back.
     */
    fun packFloatPair(a: Float, b: Float): Long {
        return (a.toBits().toLong() shl 32) or (b.toBits().toLong() and 0xFFFFFFFFL)
    }

    // Lays out a node without content, sized by the modifier.
    fun Box(modifier: Modifier, composer: Composer, changed: Int) {
        // Four replaceable groups and one reusable node are started in this method, and none of
        // them is ended here before LayoutGroups.endLayout is called.
        composer.startReplaceableGroup(-72882467)
        val measurePolicy = EmptyBoxMeasurePolicy
        composer.startReplaceableGroup(-1323940314)
        val density = composer.consume(LocalDensity) as Density
        val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
        val constructor = ComposeUiNode.Constructor
        val materialized = materializerOf(modifier)
        // With changed = 0 this evaluates to 6, because the shifted bits fall outside the 0x1c00
        // mask; the value is only used for the masks passed to the materializer and tested before
        // skipping.
        val flags = (changed shl 3 and 0x70 or 0x180) shl 9 and 0x1c00 or 6
        // invalidApplier is called when the composer's applier is not an Applier; construction
        // then goes on as normal.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is built from constructor only when inserting is true; otherwise useNode() is called.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        // The measure policy, density and layout direction are written after disableReusing() and before the
        // modifier's content is applied.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(density, ComposeUiNode.SetDensity)
        Updater<ComposeUiNode>(composer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
        // The view configuration is written through UpdaterSupport.setAndSkippable, and the result
        // is handed to the modifier's materializer, so the modifier content is attached to the
        // node just set up.
        materialized.invoke(UpdaterSupport.setAndSkippable(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer), composer, flags shr 3 and 0x70)
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(1142320198)
        if ((flags shr 9 and 0xe and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        LayoutGroups.endLayout(composer)
    }

    // Throws the mapped exception, or the given one when mapping fails.
    fun throwRecovered(error: Throwable) {
        var recovered: Throwable? = null
        try {
            recovered = tryCopyException(error, error)
        } catch (ignored: Throwable) {
        }
        throw recovered ?: error
    }

    fun wrapSink(s: Sink): RealBufferedSink {
        return RealBufferedSink(s)
    }

    fun wrapSource(s: Source): RealBufferedSource {
        return RealBufferedSource(s)
    }

    /**
     * Draws each paragraph at its own vertical offset, e.g. heights 20 and 30 put the second
     * paragraph at y = 20 and leave a total shift of 50. The restore call removes that shift and
     * returns the canvas to the state saved at the start.
     */
    fun drawChildren(
        paragraphs: MultiParagraph,
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow,
        decoration: TextDecoration
    ) {
        canvas.save()
        val h = paragraphs.paragraphInfoList
        var i = 0
        val size = h.size
        while (i < size) {
            val childRef = h[i] as ParagraphInfo
            childRef.paragraph.paint(canvas, brush, alpha, shadow, decoration)
            canvas.translate(0.0f, childRef.paragraph.height)
            i++
        }
        canvas.restore()
    }

    /**
     * Reads matrix as 16 floats where index row*4+col holds m<row><col>, so it fails on arrays
     * shorter than 16. All reads happen before any write, so other may be the same array as
     * matrix.
     */
    fun invertMatrix4x4(matrix: FloatArray, other: FloatArray): Boolean {

        val m00 = matrix[0]
        val m01 = matrix[1]
        val m02 = matrix[2]
        val m03 = matrix[3]
        val m10 = matrix[4]
        val m11 = matrix[5]
        val m12 = matrix[6]
        val m13 = matrix[7]
        val m20 = matrix[8]
        val m21 = matrix[9]
        val m22 = matrix[10]
        val m23 = matrix[11]
        val m30 = matrix[12]
        val m31 = matrix[13]
        val m32 = matrix[14]
        val m33 = matrix[15]

        // v00..v05 are the six 2x2 minors of the top two rows, and v06..v11 those of the bottom
        // two rows; each inverse entry below is a cofactor built from them.
        val v00 = m00 * m11 - m01 * m10
        val v01 = m00 * m12 - m02 * m10
        val v02 = m00 * m13 - m03 * m10
        val v03 = m01 * m12 - m02 * m11
        val v04 = m01 * m13 - m03 * m11
        val v05 = m02 * m13 - m03 * m12

        val v06 = m20 * m31 - m21 * m30
        val v07 = m20 * m32 - m22 * m30
        val v08 = m20 * m33 - m23 * m30
        val v09 = m21 * m32 - m22 * m31
        val v10 = m21 * m33 - m23 * m31
        val v11 = m22 * m33 - m23 * m32

        // Laplace expansion over the paired minors; for the identity matrix only v00 and v11 are
        // 1, giving det = 1 and other[0] = m11 * v11 = 1.
        val det = v00 * v11 - v01 * v10 + v02 * v09 + v03 * v08 - v04 * v07 + v05 * v06

        // A determinant of exactly 0 leaves other untouched and returns false; values near zero
        // still divide and can give very large entries.
        if (det != 0f) {
            val invDet = 1.0f / det

            other[0] = (m11 * v11 - m12 * v10 + m13 * v09) * invDet
            other[1] = (-m01 * v11 + m02 * v10 - m03 * v09) * invDet
            other[2] = (m31 * v05 - m32 * v04 + m33 * v03) * invDet
            other[3] = (-m21 * v05 + m22 * v04 - m23 * v03) * invDet
            other[4] = (-m10 * v11 + m12 * v08 - m13 * v07) * invDet
            other[5] = (m00 * v11 - m02 * v08 + m03 * v07) * invDet
            other[6] = (-m30 * v05 + m32 * v02 - m33 * v01) * invDet
            other[7] = (m20 * v05 - m22 * v02 + m23 * v01) * invDet
            other[8] = (m10 * v10 - m11 * v08 + m13 * v06) * invDet
            other[9] = (-m00 * v10 + m01 * v08 - m03 * v06) * invDet
            other[10] = (m30 * v04 - m31 * v02 + m33 * v00) * invDet
            other[11] = (-m20 * v04 + m21 * v02 - m23 * v00) * invDet
            other[12] = (-m10 * v09 + m11 * v07 - m12 * v06) * invDet
            other[13] = (m00 * v09 - m01 * v07 + m02 * v06) * invDet
            other[14] = (-m30 * v03 + m31 * v01 - m32 * v00) * invDet
            other[15] = (m20 * v03 - m21 * v01 + m22 * v00) * invDet
            return true
        }
        return false
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed" with
     * matching case; a null message gives false.
     */
    fun isGetsockNameFailure(e: AssertionError): Boolean {
        val cause = e.cause
        return cause != null && (e.message?.let { it.contains("getsockname failed", false) } ?: false)
    }

    /**
     * Nothing checks whether any activity can handle the intent, so startActivity throws
     * ActivityNotFoundException when none exists.
     */
    fun openUrlInBrowser(context: Context, urlString: String) {
        val uri = Uri.parse(urlString)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(context, intent, null)
    }

    /**
     * The same SocketAsyncTimeout both guards the raw OutputStreamSink and wraps it, so every
     * write is timed by the socket's timeout; getOutputStream can throw IOException.
     */
    @Throws(IOException::class)
    fun createSocketSink(socket: Socket): Sink {
        val timeout = SocketAsyncTimeout(socket)
        val sink = socket.getOutputStream()
        val sinkSink = OutputStreamSink(sink, timeout)
        return timeout.sink(sinkSink)
    }

    /**
     * Mirrors createSocketSink for reads; each call builds a new timeout, so sink and source from
     * one socket do not share a timeout.
     */
    @Throws(IOException::class)
    fun createSocketSource(socket: Socket): Source {
        val timeout = SocketAsyncTimeout(socket)
        val source = socket.getInputStream()
        val sourceSource = InputStreamSource(source, timeout)
        return timeout.source(sourceSource)
    }

    /**
     * A bare Timeout() sets no deadline, so reads on the returned source can block indefinitely.
     */
    fun wrapInputStream(source: InputStream): InputStreamSource {
        return InputStreamSource(source, Timeout())
    }

    /**
     * a is a packed Size and b a packed ScaleFactor: the high 32 bits of b scale the width and the
     * low 32 bits scale the height, e.g. size 100x50 with scale (2, 0.5) gives 200 and 25, which
     * are passed to cv.b_2.Y3.
     */
    fun multiplyByScale(a: Long, b: Long): Long {
        val width = Size(a).width
        val unspecified = ScaleFactor.Unspecified
        if (b == unspecified) {
            throw IllegalStateException("ScaleFactor is unspecified")
        }
        val scaledWidth = Float.fromBits((b shr 32).toInt()) * width
        val height = Size(a).height
        if (b == unspecified) {
            throw IllegalStateException("ScaleFactor is unspecified")
        }
        return cv.b_2.Y3(scaledWidth, Float.fromBits((b and 0xffffffffL).toInt()) * height)
    }
}
