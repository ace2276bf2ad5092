package codec

import jq.e_2
import lq.n1_2
import lq.q1_2

/**
 * Byte, Short, Double, Char and inline element reads take a q1_2 descriptor, the nullable read
 * takes an n1_2, and the rest take an e_2; implementations must keep these types.
 */
interface CompositeDecoder {

    val serializersModule: lh.b_2

    fun endStructure(descriptor: e_2)

    fun decodeBooleanElement(descriptor: e_2, index: Int): Boolean

    fun decodeByteElement(descriptor: q1_2, index: Int): Byte

    fun decodeShortElement(descriptor: q1_2, index: Int): Short

    fun decodeDoubleElement(descriptor: q1_2, index: Int): Double

    fun decodeStringElement(descriptor: e_2, index: Int): String

    fun decodeFloatElement(descriptor: e_2, index: Int): Float

    fun decodeElementIndex(descriptor: e_2): Int

    fun decodeCharElement(descriptor: q1_2, index: Int): Char

    fun decodeInlineElement(descriptor: q1_2, index: Int): Decoder

    fun decodeIntElement(descriptor: e_2, index: Int): Int

    fun <T> decodeSerializableElement(
        descriptor: e_2, index: Int, deserializer: iq.b_2<T>,
        previousValue: T?
    ): T

    fun decodeLongElement(descriptor: e_2, index: Int): Long

    fun finish()

    fun decodeNullableSerializableElement(descriptor: n1_2, index: Int, deserializer : iq.c_2<Any?>,previousValue: Any?): Any?
}
