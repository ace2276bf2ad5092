package app.network

import app.auth.AuthComponent
import app.auth.AuthServerUrlConfigurer
import app.auth.AuthStorage
import app.auth.HttpClientInstaller
import app.auth.RefreshTokenHandler
import account.service.AccountServiceClient
import account.service.AccountServiceClientImpl
import app.clip.sync.GalleryServiceClient
import app.clip.sync.GalleryServiceClientImpl
import eula.EulaServiceClientImpl
import fenrotix.FenrotixServiceClientImpl
import fenrotix.UnauthedFenrotixServiceClientImpl
import bearerauth.BearerAuthPlugin
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.hostWithPort
import io.ktor.http.contentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import network.NetworkEnvironment
import nv.CommunicationsClient
import nv.CommunicationsServiceClient
import storage2.KeyValueStore

/**
 * Builds the app's HTTP clients from the login client: the token refresher, the authenticated
 * client (bearer tokens from the stored sign-in, refreshed on 401) and the service clients on it,
 * each pointed at the environment's base URL.
 */
class HttpClientProviderImpl(
    private val loginClient: HttpClient,
    environment: NetworkEnvironment,
    accessTokenProvider: AuthStorage,
    keyValueStore: KeyValueStore,
    tokenRefreshEvents: Flow<*>,
    private val clientBuildVersion: String,
) {
    /** The sign-in service's token endpoint: code exchange and refresh. */
    val fenrotixClient: HttpClient = loginClient.config {
        expectSuccess = true
        defaultRequest {
            AuthServerUrlConfigurer(this)
            url(environment.tokenUrl)
        }
    }

    /** Refreshes the stored tokens. */
    val authenticator = RefreshTokenHandler(fenrotixClient, accessTokenProvider, keyValueStore)

    /** Its sessionStore sends the stored access token and refreshes it on 401. */
    val authenticatedClient = AuthComponent(
        loginClient.config { defaultRequest { contentType(ContentType.Application.Json) } },
        tokenRefreshEvents,
        authenticator,
    )

    val galleryApi: GalleryServiceClient =
        GalleryServiceClientImpl(authenticatedClient.sessionStore, environment.galleryServiceUrl)

    /** The fenrotix service: account settings and status, stickers, announcements, automation. */
    internal val partyApi = FenrotixServiceClientImpl(authenticatedClient.sessionStore, environment.fenrotixServiceUrl, clientBuildVersion)

    /** Unauthed: the client configuration and the static-content manifest (https, by host). */
    val gatewayClient = UnauthedFenrotixServiceClientImpl(
        loginClient,
        clientBuildVersion,
        Url(environment.staticContentBaseUrl).hostWithPort,
        Url(environment.fenrotixServiceUrl).hostWithPort,
    )

    /** Public account info, external auths and session kill. */
    val friendsApi: AccountServiceClient =
        AccountServiceClientImpl(authenticatedClient.sessionStore, environment.accountServiceUrl)

    /** Push registration of this device (register, delete). */
    val eulaApi: CommunicationsClient =
        CommunicationsServiceClient(authenticatedClient.sessionStore, environment.communicationsServiceUrl)

    /** EULA status, accept and decline. */
    val communicationsApi = EulaServiceClientImpl(authenticatedClient.sessionStore, environment.eulaServiceUrl, EULA_KEY)

    /** A client that sends the given access token and never refreshes it (sign-out calls). */
    fun createSingleUseBearerAuthHttpClient(token: String): HttpClient = loginClient.config {
        expectSuccess = true
        install(BearerAuthPlugin, HttpClientInstaller(Mutex(), BearerTokens(token, "")))
    }

    private companion object {
        const val EULA_KEY = "fenrotix"
    }
}
