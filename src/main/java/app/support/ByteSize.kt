/*
 * Sealed set of four Double sizes tagged by unit, so a when over ByteSize needs no else branch.
 */
package app.support

sealed class ByteSize {

    /**
     * Keeps the default data-class text, Bytes(size=...).
     */
    data class Bytes(val size: Double) : ByteSize()

    data class KiloBytes(val size: Double) : ByteSize() {

        override fun toString(): String = "KB(size=$size)"
    }

    data class MegaBytes(val size: Double) : ByteSize() {

        override fun toString(): String = "MB(size=$size)"
    }

    data class GigaBytes(val size: Double) : ByteSize() {

        override fun toString(): String = "GB(size=$size)"
    }
}
