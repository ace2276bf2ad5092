package fenrotix

/**
 * Unlike DefaultRequestHeaders, this passes no user agent and sets only the OS-type and
 * client-version headers.
 */
class ClientHeaders(
    val osType: String,
    val clientVersion: String,
) : (om.e_2.a_2) -> Unit by { req: om.e_2.a_2 ->
    req.a.e("X-Os-Type", osType)
    req.a.e("X-Client-Version", clientVersion)
}
