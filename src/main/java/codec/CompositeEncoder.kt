/*
 * Declares writing a structure one element at a time, each addressed by a SerialDescriptor and an
 * element index. Nested values go to a serializer, and inline elements return an Encoder.
 */
package codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface CompositeEncoder {

    fun endStructure(descriptor: SerialDescriptor)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value : Boolean)

    fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value : Byte)

    fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value : Short)

    /**
     * The parameter order differs here: index and value come before the descriptor, as in
     * encodeStringElement, so named arguments keep calls clear.
     */
    fun encodeIntElement(index: Int, value : Int, descriptor: SerialDescriptor)

    fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value : Char)

    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value : Float)

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value : Double)

    fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    fun encodeStringElement(index: Int, value : String, descriptor: SerialDescriptor)

    /**
     * Takes only the descriptor, with no element index, so the answer applies to the whole
     * structure, not to each element.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean

    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor, index: Int, serializer : SerializationStrategy<in T>,
        value: T,
    )

    fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer : KSerializer<Any?>, value: Any?)
}
