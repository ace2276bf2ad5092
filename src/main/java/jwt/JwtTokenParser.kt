package jwt

import java.io.EOFException
import mq.q_2
import np.b0_2
import on.d_2

/**
 * A token must split into exactly three dot-separated parts; any other count throws a plain
 * Exception, not the declared EOFException.
 */
class JwtTokenParser(jsonParser: q_2) {

    val parser: mq.a_2 = jsonParser;

    @Throws(EOFException::class)
    fun parse(token: String): JwtToken {
        val portions = token.split(".")

        if (portions.count() != 3) {
            throw Exception("Unexpected number of fields")
        }

        val headerField = portions[0]
        val bodyField = portions[1]
        val signatureField = portions[2]

        val headerAsText = wp.k_2.s(d_2.a(headerField))

        val header = parser.c(bt.l_2.l(parser.b, b0_2.b(JwtToken.Header::class.java)), headerAsText) as JwtToken.Header

        // Only the header is parsed into a type; the body stays text.
        return JwtToken(
            header,
            wp.k_2.s(d_2.a(bodyField)),
            signatureField,
            d_2.a(signatureField))
    }
}
