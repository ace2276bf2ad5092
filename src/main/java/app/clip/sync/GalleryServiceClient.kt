package app.clip.sync

import io.ktor.client.statement.HttpResponse
import nv.BatchDeleteRequest

/**
 * The gallery service's clip calls, all under one account. GalleryServiceClientImpl sends them.
 */
interface GalleryServiceClient {
    /** Deletes one clip. */
    suspend fun deleteClip(accountId: String, clipId: String): HttpResponse

    /** Deletes the request's clips in one call. */
    suspend fun deleteClips(accountId: String, batchDeleteRequest: BatchDeleteRequest): HttpResponse

    /** Marks a clip viewed. */
    suspend fun fetchClipMetadata(accountId: String, clipId: String): HttpResponse

    /** Saves a trimmed or stickered copy of a clip; the response holds the copy's id. */
    suspend fun pushClipUpdate(accountId: String, clipId: String, request: UpdateClipRequest?): UpdateClipResponse

    suspend fun fetchClipInfo(accountId: String, clipId: String): MediaEntryResponse

    /** One page of the account's clips; a null filter is not sent. */
    suspend fun searchClips(
        accountId: String,
        lastSeen: String?,
        favorite: Boolean?,
        viewed: Boolean?,
        productId: String?,
        pageSize: Int,
    ): MediaEntriesResponse

    /** Sets or clears a clip's favourite flag. */
    suspend fun deleteClip(accountId: String, clipId: String, favorite: Boolean): HttpResponse

    /** Creates a highlight reel from the request's clips. */
    suspend fun fetchClipStatus(accountId: String, request: PostCompositeMediaClientRequest?): PostClientSideCompositeResponse
}
