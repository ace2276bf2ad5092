/*
 * Declares reading a structure one element at a time, each addressed by a SerialDescriptor and an
 * element index. Nested values are passed to a deserializer, and inline elements return a Decoder.
 */
package codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Byte, Short, Double, Char and inline element reads take a SerialDescriptor descriptor, the nullable read
 * takes an SerialDescriptor, and the rest take an SerialDescriptor; implementations must keep these types.
 */
interface CompositeDecoder {

    val serializersModule: kotlinx.serialization.modules.SerializersModule

    fun endStructure(descriptor: SerialDescriptor)

    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    fun decodeElementIndex(descriptor: SerialDescriptor): Int

    fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    /**
     * Returns a Decoder rather than a value, so the element's content is then read through
     * Decoder's single-value methods.
     */
    fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder

    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    /**
     * previousValue is nullable even when T is not, so a first read of an element can pass null.
     */
    fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor, index: Int, deserializer: kotlinx.serialization.DeserializationStrategy<T>,
        previousValue: T?
    ): T

    fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    fun finish()

    /**
     * Unlike decodeSerializableElement, this takes a KSerializer of Any? and returns Any?, so
     * callers must cast the result themselves.
     */
    fun decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer : KSerializer<Any?>,previousValue: Any?): Any?
}
