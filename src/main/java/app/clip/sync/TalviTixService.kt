/*
 * Declares the suspending remote calls for reading, updating, searching and deleting clips and
 * their subentries. Seven of the eight take a clipId, paired with either a userId or a request
 * object; fetchClips alone takes a nullable parentId instead. Six return typed response objects,
 * while fetchClipMetadata and deleteClip return a raw HttpCallResult that callers must interpret
 * themselves.
 */
package app.clip.sync

import nv.BatchDeleteRequest
import app.http.HttpCallResult

interface TalviTixService {
    suspend fun fetchClips(
        parentId: String?,
        userId: String,
    ): FetchClipsResponse

    suspend fun pushClipUpdate(
        clipId: String,
        userId: String,
        request: UpdateClipRequest,
    ): UpdateClipResponse

    suspend fun fetchClipMetadata(
        clipId: String,
        userId: String,
    ): HttpCallResult

    suspend fun deleteClip(
        clipId: String,
        userId: String,
        permanently: Boolean,
    ): HttpCallResult

    /**
     * The hasHighlight, isViewed and sort filters are nullable, but page is always required.
     */
    suspend fun searchClips(
        clipId: String,
        userId: String,
        hasHighlight: Boolean?,
        isViewed: Boolean?,
        sort: String?,
        page: Int,
    ): SearchClipsResponse

    suspend fun fetchClipStatus(
        clipId: String,
        request: GetClipProcessingStatusRequest,
    ): GetClipProcessingStatusResponse

    suspend fun fetchClipInfo(
        clipId: String,
        userId: String,
    ): GetClipInfoResponse

    suspend fun deleteSubentries(
        clipId: String,
        request: BatchDeleteRequest,
    ): DeleteSubentryResponse
}
