package testing

import app.auth.AccountId
import app.sync.ScopedProvider
import app.sync.ScopedUserDataImpl
import app.sync.ScopedValue
import app.sync.UserData
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import standin.BackendStandIn

/** A client that calls the backend stand-in signed in as [account], sending JSON and reading it leniently. */
fun BackendStandIn.jsonClientFor(account: String): HttpClient = HttpClient(OkHttp) {
    install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    defaultRequest { bearerAuth(accessTokenFor(account)); contentType(ContentType.Application.Json) }
}

/** A user scope signed in as [account] from the start, holding [data]. */
fun <V> signedInScope(scope: CoroutineScope, account: String, data: V): ScopedUserDataImpl<V> {
    val value = ScopedValue(scope, UserData(AccountId(account), data))
    return ScopedUserDataImpl(ScopedProvider(scope, flowOf(value), { value }))
}
