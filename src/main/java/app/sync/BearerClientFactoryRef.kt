/*
 * Maps a bearer token to the provider's single-use bearer-auth HttpClient, calling the provider on
 * each invocation.
 */
package app.sync

import app.network.HttpClientProviderImpl
import io.ktor.client.HttpClient

internal class BearerClientFactoryRef(private val provider: HttpClientProviderImpl) :
    (String) -> HttpClient {
    override fun invoke(token: String): HttpClient {
        return provider.createSingleUseBearerAuthHttpClient(token)
    }
}
