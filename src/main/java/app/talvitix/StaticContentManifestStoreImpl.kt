/*
 * Saves the manifest with insertOrReplace and exposes it as a Flow: the generated query becomes a
 * flow of query objects, which StaticContentManifestFlow runs to emit the row or null.
 */
package app.talvitix

import app.cash.sqldelight.coroutines.asFlow
import app.flowutils.wrapFlow
import app.models.StaticContentManifestCursorMapper
import app.models.StaticContentManifestModel
import app.models.StaticContentManifestQueries
import kotlinx.coroutines.flow.Flow

/**
 * Concrete implementation for [StaticContentManifestStore],
 * which requires the generated [StaticContentManifestQueries].
 */
class StaticContentManifestStoreImpl(private val modelQueries: StaticContentManifestQueries) : StaticContentManifestStore {

    override fun saveStaticContentManifest(
        manifest: StaticContentManifestModel,
    ) {
        modelQueries.insertOrReplace(manifest)
    }

    override fun observeStaticContentManifest(): Flow<StaticContentManifestModel?> {
        // Building the query reads nothing; it runs only when the flow is collected and again
        // after each change notification.
        val modelCursorMapper = modelQueries.GetStaticContentManifestQuery<StaticContentManifestModel>(
            StaticContentManifestCursorMapper()
        )
        val observedModels = modelCursorMapper.asFlow()
        return StaticContentManifestFlow(
            upstream = observedModels
        ).wrapFlow()
    }
}
