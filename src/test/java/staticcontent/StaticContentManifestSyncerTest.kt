package staticcontent

import app.clip2.DatabaseFactory
import app.talvitix.StaticContentManifestStoreImpl
import appdatabase.PostpartyAppDatabaseImpl
import fenrotix.UnauthedFenrotixServiceClientImpl
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.http.hostWithPort
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class StaticContentManifestSyncerTest {
    private val backend = BackendStandIn.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theManifestIsFetchedAndStoredForTheApp() = runBlocking {
        backend.manifest = Json.parseToJsonElement(
            """{"tutorialVideos":[{"gameName":"g","streamingUrl":"s","downloadUrl":"d","thumbnailUrl":"t","duration":5,"supportedLanguageCodes":["en"]}],"highlights":{"transitionUrl":"x"}}"""
        ) as JsonObject
        val environment = NetworkEnvironment.GameDevEnvironmentConfig()
        val client = UnauthedFenrotixServiceClientImpl(
            HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } },
            "1.1.1",
            Url(environment.staticContentBaseUrl).hostWithPort,
            Url(environment.fenrotixServiceUrl).hostWithPort,
        )
        val database = DatabaseFactory(RuntimeEnvironment.getApplication())
            .createDatabase(PostpartyAppDatabaseImpl.Schema, "FenrotixAppDatabase")
        val store = StaticContentManifestStoreImpl(PostpartyAppDatabaseImpl(database).c)

        StaticContentManifestSyncer(client, store).getStaticContentManifest()
        val stored = Json.decodeFromString<StaticContentManifestResponse>(store.observeStaticContentManifest().first()!!.jsonString)
        assertEquals(listOf("g"), stored.tutorialVideos.map { it.gameName })
        assertEquals("x", stored.highlights.transitionUrl)
    }
}
