package staticcontent

import app.clip2.DatabaseComponent
import app.clip2.DatabaseFactory
import app.localization.Localized.LanguageCode
import app.localization.Localized.LocaleId
import appdatabase.PostpartyAppDatabaseImpl
import fenrotix.UnauthedFenrotixServiceClientImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.http.hostWithPort
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import staticcontent2.StaticContentManifestProvider

/**
 * The manifest as the app fetches and reads it: the syncer on the unauthed client and the app
 * database's table, as SyncComponents builds it (start slot 4 runs it; AppStartTest shows its
 * tutorial card from the start), and the provider on the same table, as BaseApplication builds it.
 */
@RunWith(RobolectricTestRunner::class)
class StaticContentManifestSyncerTest {
    private val backend = BackendStandIn.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theManifestIsReadInTheDevicesLanguageAndOneThatFailsToDecodeLeavesTheStoredOne() = runBlocking {
        backend.manifest = Json.parseToJsonElement(
            """{"tutorialVideos":[{"gameName":"g","streamingUrl":"/{languageCode}/t.m3u8","downloadUrl":"/t.mp4","thumbnailUrl":"/t.jpg","duration":5,"supportedLanguageCodes":["EN","fr"]}],"highlights":{"transitionUrl":"/x.mp4"}}"""
        ).jsonObject
        val environment = NetworkEnvironment.GameDevEnvironmentConfig()
        val host = Url(environment.staticContentBaseUrl).hostWithPort
        val client = UnauthedFenrotixServiceClientImpl(
            HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } },
            "1.1.1",
            host,
            Url(environment.fenrotixServiceUrl).hostWithPort,
        )
        val database = DatabaseComponent(PostpartyAppDatabaseImpl(DatabaseFactory(RuntimeEnvironment.getApplication())
            .createDatabase(PostpartyAppDatabaseImpl.Schema, "FenrotixAppDatabase")))
        val syncer = StaticContentManifestSyncer(client, database.sessionQueries)
        val locale = MutableStateFlow(LocaleId("FR", LanguageCode.FR))
        val provider = StaticContentManifestProvider(database.sessionQueries, locale, host)

        syncer.getStaticContentManifest()
        // The device's language where the video has it, else English as the manifest lists it.
        val streamingUrls = provider.tutorialVideosFlow.map { videos -> videos.map { it.localizedStreamingUrl } }
        withTimeout(10_000) { streamingUrls.first { it == listOf("https://$host/fr/t.m3u8") } }
        locale.value = LocaleId("IT", LanguageCode.IT)
        withTimeout(10_000) { streamingUrls.first { it == listOf("https://$host/EN/t.m3u8") } }
        assertEquals("https://$host/x.mp4", withTimeout(10_000) { provider.highlightInfoFlow.filterNotNull().first() }.transitionUrl)

        // A manifest without its highlights fails the sync, which the caller sees; the stored one stays.
        backend.manifest = Json.parseToJsonElement("""{"tutorialVideos":[]}""").jsonObject
        assertTrue(runCatching { syncer.getStaticContentManifest() }.isFailure)
        val stored = Json.decodeFromString<StaticContentManifestResponse>(database.sessionQueries.observeStaticContentManifest().first()!!.jsonString)
        assertEquals(listOf("g"), stored.tutorialVideos.map { it.gameName })
    }
}
