/*
 * Splits a compact JWT on dots and decodes each part from base64url. The header JSON is parsed
 * into JwtToken.Header using the injected Json, and the body is kept as unparsed text.
 */
package jwt

import io.ktor.util.decodeBase64Bytes
import java.io.EOFException
import kotlinx.serialization.json.Json

class JwtTokenParser(jsonParser: Json) {

    val parser: Json = jsonParser;

    @Throws(EOFException::class)
    fun parse(token: String): JwtToken {
        val portions = token.split(".")

        // Input such as "a.b", or a string with four parts, throws here before any decoding
        // happens.
        if (portions.count() != 3) {
            throw Exception("Unexpected number of fields")
        }

        val headerField = portions[0]
        val bodyField = portions[1]
        val signatureField = portions[2]

        val headerAsText = headerField.fromBase64Url().decodeToString()

        val header = parser.decodeFromString(JwtToken.Header.serializer(), headerAsText)

        return JwtToken(
            header,
            bodyField.fromBase64Url().decodeToString(),
            signatureField,
            signatureField.fromBase64Url())
    }
}

/** The parts are base64url (RFC 7519): '-' and '_' stand for base64's '+' and '/'. */
private fun String.fromBase64Url(): ByteArray = replace('-', '+').replace('_', '/').decodeBase64Bytes()
