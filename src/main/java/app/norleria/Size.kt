/*
 * A width and height pair with value equality.
 */
package app.norleria

class Size (val width: Float, val height: Float) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false

        // Float.compareTo makes NaN equal to itself and 0f differ from -0f, which matches
        // Float.hashCode.
        if (width.compareTo(other.width) != 0) return false
        if (height.compareTo(other.height) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        val result = width.hashCode() * 31
        return result + height.hashCode()
    }
}
