/*
 * Exercises the HTTP clients of HttpClientProviderImpl against a backend started for each test and
 * stopped after it. Each test first writes an account and its tokens into AuthStorageImpl. Its
 * state flow is read by the provider and watched by AutoAuthTokenRefresher, so the stored tokens
 * decide which calls pass and where refreshed ones are kept. The cases cover the login code
 * exchange, refresh and retry on a rejected token, the EULA, account and settings endpoints,
 * sign-out clean-up, and a refused refresh.
 */
package app.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.sync.AccountSettingsResponse
import app.account.sync.SetLanguageRequest
import app.localization.Localized
import app.installid.InstallId
import app.login.sync.AuthCodeLoginSyncer
import app.login.sync.SignOutOptions
import app.login.sync.SignOutSyncerImpl
import app.network.HttpClientProviderImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import eula.EulaResponse
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import network.NetworkEnvironment
import nv.DeviceRegistrationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferencesStore
import standin.BackendStandIn
import testing.withMainLooper

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A fresh backend per test, stopped in stop().
     */
    private val backend = BackendStandIn.start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val storage = AuthStorageImpl(PreferencesStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)))
    /**
     * ignoreUnknownKeys lets responses carry fields the models do not declare.
     */
    private val loginClient = HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } }
    private val provider = HttpClientProviderImpl(
        loginClient,
        NetworkEnvironment.GameDevEnvironmentConfig(),
        storage,
        SharedPreferencesKeyValueStore(context),
        AutoAuthTokenRefresher(storage.stateFlow).tokenRefreshEvents,
        "35",
    )

    init {
        // The refreshed-token cache is process-wide; an earlier test's tokens must not leak in.
        ServiceLocator.bearerTokenProvider = AuthAction.Idle
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun thePortalsCodeIsExchangedForTokensThatSignTheAccountIn() = withMainLooper {
        // Redirects are not followed, so the Location header carrying the code can be read.
        val portal = HttpClient(OkHttp) { followRedirects = false }
        // The login URL already holds a query, so the extra parameters start with &.
        val redirect = portal.get(NetworkEnvironment.GameDevEnvironmentConfig().loginUrl + "&deviceId=d&prompt=login")
        val code = Url(redirect.headers[HttpHeaders.Location]!!).parameters["code"]!!

        // The exchange stores the account as Authenticated, which the next line reads back from
        // the state flow.
        AuthCodeLoginSyncer(provider.fenrotixClient, storage).exchange(code)
        val stored = storage.stateFlow.first() as AuthState2.Authenticated
        backend.addClip(stored.accountId, "first")
        // Finding the clip added for that account shows the stored tokens authorize gallery calls.
        assertEquals(listOf("first"), provider.galleryApi.searchClips(stored.accountId, null, null, null, null, 10).entries.map { it.clipId })
        // A code is good for one sign-in only.
        assertTrue(runCatching { AuthCodeLoginSyncer(provider.fenrotixClient, storage).exchange(code) }.isFailure)
    }

    @Test
    fun aRejectedAccessTokenIsRefreshedStoredAndTheCallRetried() = withMainLooper {
        backend.addClip("acct", "clip")
        // The access token is one the backend rejects, paired with a refresh token the backend
        // issued, so the search below has to refresh, store the new token and retry.
        storage.saveAuth("acct", "Player", "expired", backend.refreshTokenFor("acct"), 0)

        val clips = provider.galleryApi.searchClips("acct", null, null, null, null, 10).entries
        assertEquals(listOf("clip"), clips.map { it.clipId })
        val stored = storage.stateFlow.first() as AuthState2.Authenticated
        assertNotEquals("expired", stored.accessToken)
        assertEquals("acct", stored.accountId)
    }

    @Test
    fun aCallStillRejectedAfterARefreshIsResentOnceAndThenFails() = withMainLooper {
        storage.saveAuth("acct", "Player", "expired", backend.refreshTokenFor("acct"), 0)

        // Another account's gallery answers 401 to any token, while every refresh succeeds.
        val error = runCatching { withTimeout(10_000) { provider.galleryApi.searchClips("someone-else", null, null, null, null, 10) } }.exceptionOrNull()
        // withTimeout caps the call at 10 s, so an endless refresh-and-resend loop fails the test
        // instead of hanging. The error's text is the assertion message, so an unexpected
        // exception or a null shows in the failure.
        assertEquals(error.toString(), HttpStatusCode.Unauthorized, (error as? ClientRequestException)?.response?.status)
    }

    @Test
    fun theEulaFallsBackToEnglishAndAcceptingOrDecliningItIsKept() = withMainLooper {
        storage.saveAuth("acct", "Player", backend.accessTokenFor("acct"), backend.refreshTokenFor("acct"), Long.MAX_VALUE)
        val eula = provider.communicationsApi

        // Asked in ES while nothing is accepted, the agreement comes back NotAccepted with the
        // version used to accept and then to decline.
        val pending = eula.getEulaAgreement("acct", Localized.LanguageCode.ES) as EulaResponse.NotAccepted
        eula.acceptAgreement(pending.response.version, "acct")
        assertEquals(EulaResponse.Accepted, eula.getEulaAgreement("acct", Localized.LanguageCode.EN))
        eula.declineAgreement(pending.response.version, "acct")
        // After declining, the same pending response as the first one comes back, now asked in EN.
        assertEquals(pending, eula.getEulaAgreement("acct", Localized.LanguageCode.EN))
    }

    @Test
    fun theAccountServiceAnswersForTheSignedInAccountAndKillsItsSession() = withMainLooper {
        val access = backend.accessTokenFor("acct")
        // This test also passes the display name to refreshTokenFor; the public info below must
        // report Player.
        storage.saveAuth("acct", "Player", access, backend.refreshTokenFor("acct", "Player"), Long.MAX_VALUE)
        // The external auths of acct are set directly on the backend as a JSON array with a single
        // psn entry.
        backend.externalAuths["acct"] = Json.parseToJsonElement(
            """[{"type":"psn","externalAuthId":"p1","externalDisplayName":"Pat"}]"""
        ) as kotlinx.serialization.json.JsonArray

        assertEquals("Player", provider.friendsApi.getPublicInfo("acct").displayName)
        assertEquals(listOf("psn"), provider.friendsApi.getExternalAuths("acct").map { it.type })
        // killSession gets the plain login client and the access token explicitly; the backend
        // records every killed token.
        provider.friendsApi.killSession(loginClient, access)
        assertEquals(listOf(access), backend.killedSessions)
    }

    @Test
    fun accountSettingsAreKeptAndAutomationAndDisconnectChangeTheGallery() = withMainLooper {
        storage.saveAuth("acct", "Player", backend.accessTokenFor("acct"), backend.refreshTokenFor("acct"), Long.MAX_VALUE)
        val account = provider.partyApi

        // Each setter goes to the backend; fetchAccountSettings returning all three values shows
        // they were kept.
        account.setClipNotificationsMuted(true)
        account.setLanguage(SetLanguageRequest("fr"))
        account.setFilterTooltipDismissed(true)
        assertEquals(
            AccountSettingsResponse.UserSettings(muteNewClipNotifications = true, languageId = "fr", hasDismissedFilterTooltip = true),
            account.fetchAccountSettings().userSettings,
        )
        // A requested test clip makes the gallery hold one entry; disconnecting the account must
        // empty it.
        account.requestValidTestClip()
        assertEquals(1, provider.galleryApi.searchClips("acct", null, null, null, null, 10).entries.size)
        account.disconnectAccount()
        assertEquals(0, provider.galleryApi.searchClips("acct", null, null, null, null, 10).entries.size)
    }

    @Test
    fun signingOutResetsTheInstallationDeletesThePushRegistrationAndKillsTheSession() = withMainLooper {
        val access = backend.accessTokenFor("acct")
        storage.saveAuth("acct", "Player", access, backend.refreshTokenFor("acct"), Long.MAX_VALUE)
        // Registers device-1 first, so sign-out has a push registration to delete.
        provider.eulaApi.registerDevice(DeviceRegistrationRequest("android", "device-1", "push-token"))
        // replay = 1 keeps the install id for the sign-out's later collector; tryEmit succeeds
        // with no collector because the replay buffer has room.
        val installIds = MutableSharedFlow<InstallId>(replay = 1).apply { tryEmit(InstallId("device-1")) }
        val signOut = SignOutSyncerImpl(
            storage.stateFlow, provider::createSingleUseBearerAuthHttpClient, provider.eulaApi, provider.friendsApi, provider.partyApi, installIds,
        )

        // The lambda is nullable, hence !!. Invoking it must reset the installation of acct,
        // remove the device registration and kill the session of the stored access token.
        signOut.createSignOutCleanUpLambda(true, SignOutOptions(resetAppInstallationStatus = true))!!()
        assertEquals(listOf("acct"), backend.appInstallationResets)
        assertTrue(backend.devices.isEmpty())
        assertEquals(listOf(access), backend.killedSessions)
    }

    @Test
    fun aRefusedRefreshSignsOut() = withMainLooper {
        // Both tokens are ones the backend refuses, so the refresh cannot succeed.
        storage.saveAuth("acct", "Player", "expired", "revoked", 0)

        // The refresh reports a 4XX failure, and the stored state drops to Unauthenticated.
        assertEquals(AccountAuthResult.Failure("4XX Error"), provider.authenticator.tokenRefresh())
        assertEquals(AuthState2.Unauthenticated, storage.stateFlow.first())
    }
}
