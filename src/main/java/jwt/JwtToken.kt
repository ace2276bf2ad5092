package jwt

import iq.c_2
import iq.m_2
import java.util.Arrays
import kotlinx.serialization.UnknownFieldException
import lq.a2_2
import lq.j0_2
import lq.n1_2

data class JwtToken(val header: Header,
                    val bodyAsText: String,
                    val base64Signature: String,
                    val signatureAsBytes: ByteArray
) {
    /**
     * Overridden because data class equality compares ByteArray by reference; here the signature
     * bytes are compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JwtToken

        if (header != other.header) return false
        if (bodyAsText != other.bodyAsText) return false
        if (base64Signature != other.base64Signature) return false
        if (!Arrays.equals(signatureAsBytes, other.signatureAsBytes)) return false

        return true
    }

    /**
     * Must stay consistent with equals, so the signature is hashed by content through
     * Arrays.hashCode.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + bodyAsText.hashCode()
        result = 31 * result + base64Signature.hashCode()
        result = 31 * result + Arrays.hashCode(signatureAsBytes)
        return result
    }

    @m_2
    data class Header(val tokenType: String?, val keyId : String, val encryptionAlgorithm : String) {
        companion object {
            fun serializer(): c_2<Header> {
                return HeaderSerializer;
            }
        }

        object HeaderSerializer : j0_2<Header> {
            @JvmField
            val descriptor: n1_2 = n1_2("quatenor.jwt.JwtToken.Header", HeaderSerializer, 3).apply {
                l("typ", true)
                l("kid", false)
                l("alg", false)
            }

            override fun a(): jq.e_2 = descriptor

            override fun e(encoder: kq.d_2, value: Header) {
                val output: kq.b_2 = dt.c_2.a(encoder, descriptor, "output", descriptor, "serialDesc")
                // tokenType is optional and only written when set or when defaults are encoded
                if (output.g(descriptor) || value.tokenType != null) {
                    output.f(descriptor, 0, a2_2.a, value.tokenType)
                }
                output.e(1, value.keyId, descriptor)
                output.e(2, value.encryptionAlgorithm, descriptor)
                output.d(descriptor)
            }

            override fun c(decoder: kq.c_2): Header {
                var obj: String? = null
                var idea: String? = null
                var turtle: String? = null
                // Bit flags of fields read: 1 for typ, 2 for kid, 4 for alg. For example, a header
                // with typ and kid only gives 3.
                var seen = 0

                val decoder = decoder.b(descriptor)
                decoder.x()
                while (true) {
                    // Fields may arrive in any order; -1 ends the loop and any other unexpected
                    // index throws.
                    when (val index = decoder.j(descriptor)) {
                        0 -> {
                            obj = decoder.y(
                                descriptor,
                                index,
                                a2_2.a,
                                obj
                            ) as String?
                            seen = seen or 1
                        }

                        1 -> {
                            idea = decoder.e(descriptor, index)
                            seen = seen or 2
                        }

                        2 -> {
                            turtle = decoder.e(descriptor, index)
                            seen = seen or 4
                        }

                        -1 -> break

                        else -> throw UnknownFieldException(index)
                    }
                }

                decoder.d(descriptor)
                // "kid" and "alg" are required fields
                if (6 != (seen and 6)) {
                    ie.a_2.p(seen, 6, descriptor)
                }
                // If kid or alg was never read, the !! fails with a null pointer error unless the
                // call above has already thrown.
                return Header(obj, idea!!, turtle!!)
            }

            /**
             * Same order as the descriptor; only the first entry differs, matching the nullable
             * tokenType.
             */
            override fun d(): Array<c_2<*>> {
                return arrayOf(
                    bq.c_2.p(a2_2.a),
                    a2_2.a,
                    a2_2.a
                )
            }

            override fun b() {

            }
        }
    }
}
