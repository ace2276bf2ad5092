package fenrotix

import app.network.ExponentialBackoff
import app.network.RetryLimit
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.http.hostWithPort
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import network.NetworkEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.BackendStandIn

class UnauthedFenrotixServiceClientTest {
    private val backend = BackendStandIn.start()
    private val environment = NetworkEnvironment.ProductionEnvironmentConfig()
    /**
     * hostWithPort keeps only host and port, dropping scheme and path.
     */
    private val client = UnauthedFenrotixServiceClientImpl(
        HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } },
        "1.1.1",
        Url(environment.staticContentBaseUrl).hostWithPort,
        Url(environment.fenrotixServiceUrl).hostWithPort,
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun theConfigurationIsRetriedAfterAServerError() = runBlocking {
        backend.configuration = Json.parseToJsonElement("""{"appEnabled":true}""") as JsonObject
        backend.failNext["/configuration"] = 1

        // A limit of two retries is enough: the first attempt fails, the retry returns the
        // configured JSON unchanged.
        assertEquals("""{"appEnabled":true}""", client.getConfigurationJson(ExponentialBackoff(RetryLimit.LimitedRetry(2))))
    }
}
