package uri

import java.net.URI
import java.net.URLDecoder

/**
 * The parts of a deep link that handlers match on: its path and its decoded query parameters
 * (the first value of a repeated name wins).
 */
class DeepLinkUri(val path: String, val queryParams: Map<String, String>) {
    companion object {
        fun parse(target: String): DeepLinkUri {
            val uri = URI(target)
            val queryParams = uri.rawQuery?.split("&")
                ?.filter { it.isNotEmpty() }
                ?.map { it.substringBefore("=") to it.substringAfter("=", "") }
                ?.reversed()
                ?.associate { (name, value) -> decode(name) to decode(value) }
                .orEmpty()
            return DeepLinkUri(uri.rawPath.orEmpty(), queryParams)
        }

        private fun decode(part: String) = URLDecoder.decode(part, "UTF-8")
    }
}
