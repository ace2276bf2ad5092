package codec

import jq.e_2

/**
 * Unlike Encoder, this exposes no serializers module; the CompositeDecoder from beginStructure
 * carries one as serializersModule.
 */
interface Decoder {

    fun beginStructure(
        descriptor: e_2,
    ): CompositeDecoder

    fun decodeChar(): kotlin.Char

    fun decodeBoolean(): Boolean

    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeInt(): Int

    fun decodeEnum(enumDescriptor: e_2): Int

    fun decodeLong(): Long

    fun decodeFloat(): Float

    fun decodeDouble(): Double

    fun decodeNull()

    fun decodeNotNullMark(): Boolean

    fun decodeString(): String

    fun <T> decodeSerializableValue(deserializer: iq.b_2<T>): T

    fun decodeInline(descriptorValue: e_2) : Decoder
}
