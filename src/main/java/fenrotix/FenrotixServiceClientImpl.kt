/*
 * Wraps one backend service's HTTP endpoints behind six client interfaces, all served by a single
 * Ktor client derived from authHttpClient. That derived client sets the base URL, two identifying
 * headers and strict status checking once. Each method then only sets an absolute path and an HTTP
 * method, plus a content type and body where it sends JSON. Methods either decode the reply into a
 * typed result with body() or hand back the raw HttpResponse for the caller to read. Only
 * fetchAccountConfiguration adds retrying, through installRetryGroup; every other call is sent
 * once.
 */
package fenrotix

import app.account.sync.AccountInfoRequest
import app.account.sync.AccountSettingsResponse
import app.account.sync.AccountStatusResponse
import app.account.sync.MuteNewClipNotisRequest
import app.account.sync.SetCabinedModeRequest
import app.account.sync.SetHasDismissedFilterTooltipRequest
import app.account.sync.SetLanguageRequest
import app.accountconfiguration.SetVariationRequest
import app.accountconfiguration.ResetVariationRequest
import app.network.BackoffPolicy
import app.network.HttpStatusFilter
import app.network.installRetryGroup
import reward.RewardRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import privelin.PriveLinListResponse
import sticker.CustomStickersListResponse
import sticker.StickersListResponse

internal class FenrotixServiceClientImpl(
    authHttpClient: HttpClient,
    fenrotixServiceHost: String,
    clientBuildVersion: String
) : FenrotixServiceClient,
    ReadinessClient,
    TokenClient,
    ArtistClient,
    PresenceClient,
    SessionClient {
    /**
     * Built once per instance and shared by every method, so the base URL, headers and status
     * checking set here apply to all requests. The settings of authHttpClient are carried over
     * beneath these additions.
     */
    val httpClient: HttpClient =
        authHttpClient.config {
            // With this set, a non-2xx response throws instead of being returned. So any
            // HttpResponse a method hands back has a success status, and body() never tries to
            // decode an error payload.
            expectSuccess = true
            // Points every request at the fenrotix service and tags it with the client's platform and build
            defaultRequest {
                // Each request sets only an absolute encodedPath, so scheme, host and port come
                // from here and any path in fenrotixServiceHost is replaced rather than prefixed.
                url(fenrotixServiceHost)
                // Both header values are fixed at construction, so a different build version needs
                // a new instance.
                header("X-Platform", "android")
                header("X-Client-Build-Version", clientBuildVersion)
            }
        }

    /**
     * The response is returned as raw text for the caller to parse; any error status is retried
     * as backoffPolicy allows.
     */
    override suspend fun fetchAccountConfiguration(backoffPolicy: BackoffPolicy): String =
        httpClient.installRetryGroup(backoffPolicy, HttpStatusFilter.AllErrorCodes(0))
            .request {
                url { encodedPath = "/accountConfiguration" }
                method = HttpMethod.Get
            }
            .bodyAsText()

    /**
     * body() converts the response into the declared return type using the conversion that the
     * inherited client configuration provides, and throws if it cannot.
     */
    override suspend fun fetchAccountSettings(): AccountSettingsResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/account/settings" }
            method = HttpMethod.Get
        }.body()

    override suspend fun setClipNotificationsMuted(mute: Boolean): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/account/mute_new_clip_notis" }
            // The Boolean is wrapped in a request object so it goes out as a JSON body under the
            // content type set above.
            setBody(MuteNewClipNotisRequest(mute))
            method = HttpMethod.Put
        }

    /**
     * A POST carrying the given request as JSON. The raw response is returned, so decoding its
     * body is left to the caller.
     */
    override suspend fun getAccountInfo(request: AccountInfoRequest): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/account/info" }
            setBody(request)
            method = HttpMethod.Post
        }

    override suspend fun getAccountStatus(): AccountStatusResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/account/status" }
            method = HttpMethod.Put
        }.body()

    override suspend fun getStickers(): StickersListResponse =
        httpClient.request {
            url { encodedPath = "/v2/stickers/list" }
            method = HttpMethod.Get
        }.body()

    override suspend fun getCustomStickers(type: String): CustomStickersListResponse =
        httpClient.request {
            // type is placed into the encoded path as-is, without percent-encoding, so it must
            // already be URL-safe. For example "animated" gives /v2/stickers/animated/all, while a
            // value containing a slash adds extra path segments.
            url { encodedPath = "/v2/stickers/$type/all" }
            method = HttpMethod.Get
        }.body()

    /**
     * A DELETE with no body. Because of expectSuccess, success is signalled only by the call
     * returning instead of throwing.
     */
    override suspend fun resetAppInstallationStatus(): HttpResponse =
        httpClient.request {
            url { encodedPath = "/app_installation" }
            method = HttpMethod.Delete
        }

    override suspend fun getPriveLin(): PriveLinListResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/psa" }
            method = HttpMethod.Get
        }.body()

    override suspend fun sendReward(body: RewardRequest): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/rewards" }
            setBody(body)
            method = HttpMethod.Post
        }

    override suspend fun setLanguage(request: SetLanguageRequest): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/account/language" }
            setBody(request)
            method = HttpMethod.Put
        }

    override suspend fun setFilterTooltipDismissed(
        hasDismissedFilterTooltip: Boolean
    ): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/account/has_dismissed_filter_tooltip" }
            // As with the mute call, the flag is wrapped in a request object rather than sent as a
            // bare value.
            setBody(SetHasDismissedFilterTooltipRequest(hasDismissedFilterTooltip))
            method = HttpMethod.Put
        }

    override suspend fun setExperimentVariation(body: SetVariationRequest): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/experiments/accounts/variations" }
            setBody(body)
            method = HttpMethod.Put
        }

    override suspend fun resetExperimentVariation(body: ResetVariationRequest): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/experiments/accounts/resetExperiment" }
            setBody(body)
            method = HttpMethod.Post
        }

    override suspend fun setCabinedMode(body: SetCabinedModeRequest): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            url { encodedPath = "/automation/cabinedMode" }
            setBody(body)
            method = HttpMethod.Put
        }

    /**
     * This and the next two calls send POSTs with neither body nor content type. They carry only
     * the path, the default headers and whatever authHttpClient adds.
     */
    override suspend fun requestValidTestClip(): HttpResponse =
        httpClient.request {
            url { encodedPath = "/automation/clip" }
            method = HttpMethod.Post
        }

    override suspend fun requestInvalidTestClip(): HttpResponse =
        httpClient.request {
            url { encodedPath = "/automation/invalidClip" }
            method = HttpMethod.Post
        }

    override suspend fun requestTestMessage(): HttpResponse =
        httpClient.request {
            url { encodedPath = "/automation/epic-connect" }
            method = HttpMethod.Post
        }

    override suspend fun getSession(correlationId: String): HttpResponse =
        httpClient.request {
            contentType(ContentType.Application.Json)
            // correlationId is inserted into the encoded path without encoding, so it must be
            // URL-safe. The POST declares a JSON content type but sends no body.
            url { encodedPath = "/bugReport/gameClientLogs/$correlationId" }
            method = HttpMethod.Post
        }

    /**
     * Like the other raw-response calls, a non-2xx reply surfaces as an exception from this
     * suspend call rather than as the returned response.
     */
    override suspend fun disconnectAccount(): HttpResponse =
        httpClient.request {
            url { encodedPath = "/disconnect" }
            method = HttpMethod.Post
        }
}
