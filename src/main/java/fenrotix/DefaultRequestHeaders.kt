package fenrotix

/**
 * Passes userAgent first, then sets the same two headers as ClientHeaders.
 */
class DefaultRequestHeaders(
    val userAgent: String,
    val osType: String,
    val clientVersion: String,
) : (om.e_2.a_2) -> Unit by { req: om.e_2.a_2 ->
    req.a(userAgent)
    req.a.e("X-Os-Type", osType)
    req.a.e("X-Client-Version", clientVersion)
}
