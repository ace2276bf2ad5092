/*
 * Adapts a Flow of SQLDelight queries into a Flow of the single manifest row: for each emitted
 * query, the collector runs it and forwards the row, or null when there is none.
 */
package app.talvitix

import app.cash.sqldelight.Query
import app.models.StaticContentManifestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StaticContentManifestFlow(
    private val upstream: Flow<Query<StaticContentManifestModel>>,
) : Flow<StaticContentManifestModel?> {
    override suspend fun collect(collector: FlowCollector<StaticContentManifestModel?>) =
        upstream.collect(StaticContentManifestCollector(collector))

    class StaticContentManifestCollector(
        private val collector: FlowCollector<StaticContentManifestModel?>,
    ) : FlowCollector<Query<StaticContentManifestModel>> {

        override suspend fun emit(value: Query<StaticContentManifestModel>) {
            // Throws if the query returns more than one row.
            val containerModel = value.executeAsOneOrNull()
            collector.emit(containerModel)
        }
    }
}
