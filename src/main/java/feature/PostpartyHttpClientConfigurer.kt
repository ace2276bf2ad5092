package feature

import app.network.ApiJson
import app.norleria.ClientProperties
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

/**
 * Configures the login client that every other client of the app is derived from: JSON bodies
 * with the backend's settings, and a User-Agent naming the app build and the device.
 */
class PostpartyHttpClientConfigurer(
    private val clientProperties: ClientProperties,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) {
            json(ApiJson.json)
        }
        config.install(UserAgent) {
            agent = with(clientProperties) {
                "${appId}/${displayVersion} (${platform}; ${platformVersion}; ${device})"
            }
        }
    }
}
