/*
 * Declares reading of single values; beginStructure opens a CompositeDecoder for structured
 * values, and decodeInline returns a Decoder for inline content.
 */
package codec

import kotlinx.serialization.descriptors.SerialDescriptor

interface Decoder {

    fun beginStructure(
        descriptor: SerialDescriptor,
    ): CompositeDecoder

    fun decodeChar(): kotlin.Char

    fun decodeBoolean(): Boolean

    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeInt(): Int

    /**
     * Returns the entry's index within enumDescriptor as an Int, not the enum entry itself.
     */
    fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    fun decodeLong(): Long

    fun decodeFloat(): Float

    fun decodeDouble(): Double

    fun decodeNull()

    fun decodeNotNullMark(): Boolean

    fun decodeString(): String

    fun <T> decodeSerializableValue(deserializer: kotlinx.serialization.DeserializationStrategy<T>): T

    fun decodeInline(descriptorValue: SerialDescriptor) : Decoder
}
