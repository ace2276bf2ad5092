/*
 * A rectangle given by its offset corner and its size, with value equality on both.
 */
package app.norleria

class Rect2 (val offset: Position, val size: Size) {
    /**
     * The bounds are strict, so edges count as outside: with offset (0,0) and size (10,10), the
     * point (5,5) is inside but (0,5) and (10,5) are not.
     */
    operator fun contains(position: Position): Boolean {
        return offset.x < position.x &&
            offset.y < position.y &&
            offset.x + size.width > position.x &&
            offset.y + size.height > position.y
    }

    override fun toString(): String {
        return "Rect(size=$size, offset=$offset)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect2) return false

        if (size != other.size) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        val result = size.hashCode() * 31
        return result + offset.hashCode()
    }
}
