package app.network

import kotlinx.serialization.json.Json

/**
 * The JSON settings of the backend's responses: fields the app does not know are skipped.
 */
object ApiJson {
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    inline fun <reified T> decodeFromString(string: String): T = json.decodeFromString(string)
}
