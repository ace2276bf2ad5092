/*
 * Sends media requests to a gallery service over a client derived from the injected authenticated
 * one, aimed at the given host and set to throw on non-success statuses. Each method builds one
 * request under BASE_URL plus the account and media path, executes it, and either returns the raw
 * response or decodes the body into a typed response. The viewed and favorite flag changes both go
 * through patchMedia, which sends a partial metadata object by PATCH. The only shared state is the
 * configured client.
 */
package app.clip.sync

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import nv.BatchDeleteRequest

class GalleryServiceClientImpl(
    authHttpClient: HttpClient,
    galleryServiceHost: String
) : GalleryServiceClient {

    /**
     * config returns a separate client built from authHttpClient's settings plus the ones below,
     * so authHttpClient itself keeps its own behavior.
     */
    val httpClient: HttpClient = authHttpClient.config {
        // Any non-2xx status makes execute throw, so callers that get an HttpResponse back only
        // see successful ones, and body() never decodes an error payload.
        expectSuccess = true
        // Supplies scheme and host only; every request sets its own absolute path starting with
        // BASE_URL.
        defaultRequest { url(galleryServiceHost) }
    }

    override suspend fun deleteClip(accountId: String, mediaId: String): HttpResponse {
        return HttpStatement(
            builder = HttpRequestBuilder().apply {
                // encodedPath takes the string as already encoded, so the ids are inserted as
                // given; accountId "a1" and mediaId "m9" give
                // "/api/v1/fenrotix/gallery/a1/media/m9".
                url { encodedPath = "$BASE_URL/$accountId/media/$mediaId" }
                method = HttpMethod.Delete
            },
            client = httpClient
        ).execute()
    }

    override suspend fun deleteClips(
        accountId: String,
        request: BatchDeleteRequest
    ): HttpResponse {
        // The batch delete is a POST to a fixed sub-path with the request as body, and the raw
        // response is returned.
        return HttpStatement(
            builder = HttpRequestBuilder().apply {
                url { encodedPath = "$BASE_URL/$accountId/media/batchDelete" }
                accept(ContentType.Application.Json)
                setBody(request)
                method = HttpMethod.Post
            },
            client = httpClient
        ).execute()
    }

    override suspend fun fetchClipMetadata(
        accountId: String,
        mediaId: String
    ): HttpResponse {
        // Sets the clip's viewed flag to true through a PATCH and returns the raw response; no
        // metadata is read back.
        return patchMedia(
            accountId = accountId,
            mediaId = mediaId,
            mediaMetadata = MediaMetadata(viewed = true)
        )
    }

    override suspend fun pushClipUpdate(
        accountId: String,
        mediaId: String,
        request: UpdateClipRequest?
    ): UpdateClipResponse {
        return HttpStatement(
            builder = HttpRequestBuilder().apply {
                url { encodedPath = "$BASE_URL/$accountId/media/$mediaId/clientSideRevision" }
                accept(ContentType.Application.Json)
                // request is nullable and is handed to setBody unchanged.
                setBody(request)
                method = HttpMethod.Post
            },
            client = httpClient
        ).execute().body()
    }

    override suspend fun fetchClipInfo(
        accountId: String,
        mediaId: String
    ): MediaEntryResponse {
        return HttpStatement(
            builder = HttpRequestBuilder().apply {
                url { encodedPath = "$BASE_URL/$accountId/media/$mediaId" }
                method = HttpMethod.Get
            },
            client = httpClient
        ).execute().body()
    }

    override suspend fun searchClips(
        accountId: String,
        lastSeen: String?,
        favorite: Boolean?,
        viewed: Boolean?,
        productId: String?,
        limit: Int
    ): MediaEntriesResponse {
        return HttpStatement(
            builder = HttpRequestBuilder().apply {
                url { encodedPath = "$BASE_URL/$accountId/media/" }
                // Null filters are left out of the query, while limit is always sent; favorite =
                // true, limit = 20 and the rest null give "?favorite=true&limit=20".
                if (lastSeen != null) parameter("lastSeen", lastSeen)
                if (favorite != null) parameter("favorite", favorite)
                if (viewed != null) parameter("viewed", viewed)
                // The product filter goes under the query key "metadata.productId", not
                // "productId".
                if (productId != null) parameter("metadata.productId", productId)
                parameter("limit", limit)
                method = HttpMethod.Get
            },
            client = httpClient
        ).execute().body()
    }

    override suspend fun deleteClip(
        accountId: String,
        mediaId: String,
        favorite: Boolean
    ): HttpResponse {
        // This overload deletes nothing: it PATCHes only the favorite field to the given value and
        // returns the raw response.
        return patchMedia(
            accountId = accountId,
            mediaId = mediaId,
            mediaMetadata = MediaMetadata(favorite = favorite)
        )
    }

    override suspend fun fetchClipStatus(
        accountId: String,
        request: PostCompositeMediaClientRequest?
    ): PostClientSideCompositeResponse {
        return HttpStatement(
            builder = HttpRequestBuilder().apply {
                // POSTs the composite request to a fixed sub-path and decodes the reply as
                // PostClientSideCompositeResponse.
                url { encodedPath = "$BASE_URL/$accountId/media/clientSideComposite" }
                accept(ContentType.Application.Json)
                setBody(request)
                method = HttpMethod.Post
            },
            client = httpClient
        ).execute().body()
    }

    /**
     * Shared by the viewed and favorite updates; it sends one PATCH to the media path with the
     * metadata object as body and asks for JSON back.
     */
    suspend fun patchMedia(
        accountId: String,
        mediaId: String,
        mediaMetadata: MediaMetadata
    ): HttpResponse {
        return HttpStatement(
            builder = HttpRequestBuilder().apply {
                accept(ContentType.Application.Json)
                url { encodedPath = "$BASE_URL/$accountId/media/$mediaId" }
                setBody(mediaMetadata)
                method = HttpMethod.Patch
            },
            client = httpClient
        ).execute()
    }

    private companion object {
        /**
         * Prefix for every endpoint path, resolved against the host set in defaultRequest.
         */
        const val BASE_URL = "/api/v1/fenrotix/gallery"
    }
}
