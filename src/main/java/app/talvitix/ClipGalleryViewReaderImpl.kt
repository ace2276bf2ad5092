/*
 * Backs ClipGalleryViewReader with generated SQLDelight queries. Each method builds a query for
 * the account and turns it with asFlow into a flow that re-emits the query when its tables change.
 * The query then runs on Dispatchers.IO and the result passes through wrapFlow. Lists use
 * mapToList and the count uses mapToOne. Origin-editor rows come back as OriginClipGalleryView, so
 * ActiveGalleryViewsFlow and its collector convert each emitted list before it reaches the caller.
 */
package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import app.clip2.ClipCursorMapper3
import app.clip2.ClipGalleryQueries
import app.clip2.ClipGalleryView
import app.clip2.OriginClipGalleryViewCursorMapper
import app.clip2.OriginClipGalleryView
import app.flowutils.wrapFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads [ClipGalleryView] rows through the generated [ClipGalleryQueries].
 */
class ClipGalleryViewReaderImpl(private val clipGalleryViewQueries: ClipGalleryQueries) : ClipGalleryViewReader {

    /**
     * Builds the same query with the same mapper as the false branch of getActiveClipGalleryViews,
     * so both flows emit the same rows.
     */
    override fun getClipGalleryViews(accountId: String): Flow<List<ClipGalleryView>> = clipGalleryViewQueries.ActiveClipGalleryViewsQuery(
        accountId = accountId,
        mapper = ClipCursorMapper3(clipGalleryViewQueries)
    ).asFlow().mapToList(Dispatchers.IO).wrapFlow()

    /**
     * mapToOne reads a single row per emission; the mapper takes column 0 as the count, and the !!
     * throws if that column is null.
     */
    override fun countClipGalleryViews(accountId: String): Flow<Long> = clipGalleryViewQueries.CompletedClipGalleryViewsCountQuery(
        accountId = accountId,
        mapper = { cursor -> cursor.getLong(0)!! }
    ).asFlow().mapToOne(Dispatchers.IO).wrapFlow()

    /**
     * Differs from getClipGalleryViews only in the query, AllClipGalleryViewsQuery; the shared
     * ClipCursorMapper3 keeps the element type the same.
     */
    override fun getAllClipGalleryViews(accountId: String): Flow<List<ClipGalleryView>> = clipGalleryViewQueries.AllClipGalleryViewsQuery(
        accountId = accountId,
        mapper = ClipCursorMapper3(clipGalleryViewQueries)
    ).asFlow().mapToList(Dispatchers.IO).wrapFlow()

    /**
     * When originView is true, origin-editor rows are read and converted to ClipGalleryView. When
     * it is false, active rows are read with ClipCursorMapper3. Both branches return
     * lists of the same type.
     */
    override fun getActiveClipGalleryViews(accountId: String, originView: Boolean): Flow<List<ClipGalleryView>> {
        // The origin query needs OriginClipGalleryViewCursorMapper because its rows are
        // OriginClipGalleryView, not ClipGalleryView.
        if (originView) {
            val originEditorViews = clipGalleryViewQueries.ActiveOriginClipGalleryViewsQuery(
                accountId = accountId,
                mapper = OriginClipGalleryViewCursorMapper(clipGalleryViewQueries)
            ).asFlow().mapToList(Dispatchers.IO).wrapFlow()
            // Conversion happens once per emitted list inside the wrapper, after the rows were
            // already mapped on Dispatchers.IO.
            return ActiveGalleryViewsFlow(
                upstream = originEditorViews
            )
        }
        return clipGalleryViewQueries.ActiveClipGalleryViewsQuery(
            accountId = accountId,
            mapper = ClipCursorMapper3(clipGalleryViewQueries)
        ).asFlow().mapToList(Dispatchers.IO).wrapFlow()
    }

    /**
     * Maps each [OriginClipGalleryView] to a [ClipGalleryView]
     */
    class ActiveGalleryViewsFlow(private val upstream: Flow<List<OriginClipGalleryView>>) :
        Flow<List<ClipGalleryView>> {
        /**
         * Nothing runs until this flow is collected; collecting subscribes to upstream and routes
         * every list through a new ActiveGalleryViewsCollector.
         */
        override suspend fun collect(collector: FlowCollector<List<ClipGalleryView>>) {
            upstream.collect(ActiveGalleryViewsCollector(collector))
        }

        /**
         * Adapter between the two list types: one converted list goes downstream for each upstream
         * list, and an empty list stays empty.
         */
        class ActiveGalleryViewsCollector(private val collector: FlowCollector<List<ClipGalleryView>>) :
            FlowCollector<List<OriginClipGalleryView>> {

            /**
             * Copies field by field, keeping list order; every field keeps its name.
             */
            override suspend fun emit(value: List<OriginClipGalleryView>) {
                val originClipGalleryViewsFinal = value.map { clipGalleryView ->
                    ClipGalleryView(
                        clipId = clipGalleryView.clipId,
                        accountId = clipGalleryView.accountId,
                        clipType = clipGalleryView.clipType,
                        streamingRawUrl = clipGalleryView.streamingRawUrl,
                        streamingJwt = clipGalleryView.streamingJwt,
                        thumbnailRawUrl = clipGalleryView.thumbnailRawUrl,
                        thumbnailJwt = clipGalleryView.thumbnailJwt,
                        currentPermission = clipGalleryView.currentPermission,
                        viewed = clipGalleryView.viewed,
                        favorite = clipGalleryView.favorite,
                        productId = clipGalleryView.productId,
                        eventType = clipGalleryView.eventType,
                        originCreatedAtMilliseconds = clipGalleryView.originCreatedAtMilliseconds,
                        mediaCreatedAtMilliseconds = clipGalleryView.mediaCreatedAtMilliseconds,
                        originClipId = clipGalleryView.originClipId,
                        editStartTimeMilliseconds = clipGalleryView.editStartTimeMilliseconds,
                        editEndTimeMilliseconds = clipGalleryView.editEndTimeMilliseconds,
                        originUploadStatus = clipGalleryView.originUploadStatus,
                        talviTixSessionId = clipGalleryView.talviTixSessionId,
                        _ignore = clipGalleryView._ignore,
                    )
                }

                // emit suspends until the downstream collector handles the list, so upstream does
                // not produce the next list before that.
                collector.emit(originClipGalleryViewsFinal)
            }
        }
    }
}
