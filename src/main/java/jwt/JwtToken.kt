/*
 * Holds a JWT split into its parsed header and body text, with the signature kept both as
 * base64url text and as decoded bytes. JwtToken overrides equals and hashCode so the signature
 * array is compared by content; a data class alone would compare arrays by reference. Header has a
 * hand-written kotlinx.serialization serializer that maps the JSON keys typ, kid and alg to its
 * three properties. JwtTokenParser decodes the header JSON through this serializer.
 */
package jwt

import java.util.Arrays
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

data class JwtToken(val header: Header,
                    val bodyAsText: String,
                    val base64Signature: String,
                    val signatureAsBytes: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and subclasses, so the cast that follows cannot fail.
        if (javaClass != other?.javaClass) return false

        other as JwtToken

        if (header != other.header) return false
        if (bodyAsText != other.bodyAsText) return false
        if (base64Signature != other.base64Signature) return false
        // Arrays.equals compares contents. Two tokens parsed from the same string are therefore
        // equal, even though each holds its own byte array.
        if (!Arrays.equals(signatureAsBytes, other.signatureAsBytes)) return false

        return true
    }

    /**
     * Mirrors equals by using the same fields in the same order. Arrays.hashCode gives the
     * signature a hash based on its contents, so tokens that are equal also have equal hashes.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + bodyAsText.hashCode()
        result = 31 * result + base64Signature.hashCode()
        result = 31 * result + Arrays.hashCode(signatureAsBytes)
        return result
    }

    /**
     * The with argument makes Header.serializer(), which JwtTokenParser calls, return
     * HeaderSerializer instead of a plugin-generated serializer.
     */
    @Serializable(with = Header.HeaderSerializer::class)
    data class Header(val tokenType: String?, val keyId : String, val encryptionAlgorithm : String) {

        @OptIn(InternalSerializationApi::class)
        object HeaderSerializer : GeneratedSerializer<Header> {
            /**
             * Element indices 0, 1 and 2 map typ, kid and alg to tokenType, keyId and
             * encryptionAlgorithm. serialize, deserialize and childSerializers all depend on this
             * order.
             */
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor("quatenor.jwt.JwtToken.Header") {
                // Because typ is optional, a header such as {"kid":"k1","alg":"RS256"} decodes
                // with tokenType set to null.
                element<String?>("typ", isOptional = true)
                element<String>("kid")
                element<String>("alg")
            }

            override fun serialize(encoder: Encoder, value: Header) {
                val output: CompositeEncoder = encoder.beginStructure(descriptor)
                // tokenType is optional and only written when set or when defaults are encoded
                if (output.shouldEncodeElementDefault(descriptor, 0) || value.tokenType != null) {
                    output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.tokenType)
                }
                // kid and alg are always written, in descriptor order, after the optional typ.
                output.encodeStringElement(descriptor, 1, value.keyId)
                output.encodeStringElement(descriptor, 2, value.encryptionAlgorithm)
                output.endStructure(descriptor)
            }

            override fun deserialize(decoder: Decoder): Header {
                // obj, idea and turtle hold typ, kid and alg as they are read. seen sets one bit
                // per element index (1, 2 and 4) so that absent fields can be found after the
                // loop.
                var obj: String? = null
                var idea: String? = null
                var turtle: String? = null
                var seen = 0

                val decoder = decoder.beginStructure(descriptor)
                decoder.decodeSequentially()
                while (true) {
                    // Elements arrive in the order the input has them. -1 (DECODE_DONE) ends the
                    // loop, and any index outside 0..2 throws SerializationException.
                    when (val index = decoder.decodeElementIndex(descriptor)) {
                        0 -> {
                            // The previous obj is passed as the old value, and a JSON null for typ
                            // leaves obj null.
                            obj = decoder.decodeNullableSerializableElement(
                                descriptor,
                                index,
                                String.serializer(),
                                obj
                            ) as String?
                            seen = seen or 1
                        }

                        1 -> {
                            idea = decoder.decodeStringElement(descriptor, index)
                            seen = seen or 2
                        }

                        2 -> {
                            turtle = decoder.decodeStringElement(descriptor, index)
                            seen = seen or 4
                        }

                        -1 -> break

                        else -> throw SerializationException("An unknown field for index $index")
                    }
                }

                decoder.endStructure(descriptor)
                // "kid" and "alg" are required fields
                if (6 != (seen and 6)) {
                    // Example: seen = 3 (typ and kid read, alg absent) gives 3 and 6 = 2, which is
                    // not 6, so this throws and names the absent alg.
                    throwMissingFieldException(seen, 6, descriptor)
                }
                // The seen check guarantees that idea and turtle were assigned non-null strings,
                // so these assertions do not throw.
                return Header(obj, idea!!, turtle!!)
            }

            /**
             * Lists one serializer per element in descriptor order. The nullable one at index 0
             * matches typ accepting null.
             */
            override fun childSerializers(): Array<KSerializer<*>> {
                return arrayOf(
                    String.serializer().nullable,
                    String.serializer(),
                    String.serializer()
                )
            }
        }
    }
}
