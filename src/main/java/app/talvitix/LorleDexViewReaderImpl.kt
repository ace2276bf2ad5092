package app.talvitix

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.clip2.ClipCursorMapper4
import app.clip2.DownloadClipCursorMapper
import app.clip2.LorleDexView
import app.clip2.LorleDexViewQueries
import app.flowutils.wrapFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a Flow for querying [LorleDexView] rows from the
 * local database using [LorleDexViewQueries].
 */
class LorleDexViewReaderImpl(
    private val lorleDexViewQueries: LorleDexViewQueries,
) : LorleDexViewReader {
    override fun getLorleDexView(
        originClipId: String,
        download: Boolean,
    ): Flow<LorleDexView?> {
        // Both queries are keyed by originClipId but use different mappers. The download branch
        // uses DownloadClipCursorMapper, and the other uses ClipCursorMapper4.
        val clipListener = when (download) {
            true -> lorleDexViewQueries.GetOriginLorleDexView(
                originClipId = originClipId,
                mapper = DownloadClipCursorMapper(lorleDexViewQueries)
            )

            false -> lorleDexViewQueries.GetLorleDexView(
                originClipId = originClipId,
                mapper = ClipCursorMapper4(lorleDexViewQueries)
            )
        }
        // asFlow emits the Query object on each change, so rows are read later in
        // LorleDexViewFlow.
        val availableListener = clipListener.asFlow()
        return LorleDexViewFlow(availableListener).wrapFlow()
    }

    /**
     * Transforms Flow<Query<LorleDexView>> to Flow<LorleDexView?>
     */
    class LorleDexViewFlow(private val upstream: Flow<Query<LorleDexView>>) : Flow<LorleDexView?> {
        override suspend fun collect(collector: FlowCollector<LorleDexView?>) =
            upstream.collect(LorleDexViewCollector(collector))

        class LorleDexViewCollector(
            private val collector: FlowCollector<LorleDexView?>
        ) : FlowCollector<Query<LorleDexView>> {

            // Emits null when no row matches originClipId. If more than one row matches,
            // executeAsOneOrNull throws and fails the flow.
            override suspend fun emit(value: Query<LorleDexView>) {
                val lorleDexView = value.executeAsOneOrNull()
                collector.emit(lorleDexView)
            }
        }
    }
}
