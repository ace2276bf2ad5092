package imaging

import android.graphics.BitmapFactory
import java.io.File
import kotlin.math.abs

/**
 * Compares images on disk.
 */
object ListUtils {

    /**
     * Mean difference of the red, green and blue values (0–255) of two image files of the same
     * size; Float.MAX_VALUE when either can't be read or their sizes differ.
     */
    @JvmStatic
    fun compareImages(expectedPath: String, actualPath: String): Float {
        val expected = decode(expectedPath) ?: return Float.MAX_VALUE
        val actual = decode(actualPath) ?: return Float.MAX_VALUE
        if (expected.width != actual.width || expected.height != actual.height) {
            return Float.MAX_VALUE
        }
        val count = expected.width * expected.height
        if (count == 0) return 0f
        val expectedPixels = IntArray(count)
        val actualPixels = IntArray(count)
        expected.getPixels(expectedPixels, 0, expected.width, 0, 0, expected.width, expected.height)
        actual.getPixels(actualPixels, 0, actual.width, 0, 0, actual.width, actual.height)
        var total = 0L
        for (i in 0 until count) {
            val a = expectedPixels[i]
            val b = actualPixels[i]
            total += abs((a shr 16 and 0xff) - (b shr 16 and 0xff)) +
                abs((a shr 8 and 0xff) - (b shr 8 and 0xff)) +
                abs((a and 0xff) - (b and 0xff))
        }
        return total.toFloat() / (count * 3)
    }

    private fun decode(path: String) = File(path).takeIf { it.exists() }?.readBytes()?.let {
        BitmapFactory.decodeByteArray(it, 0, it.size)
    }
}
