package sync

import app.clip2.DatabaseComponent
import app.sync.ScopedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app database's scope: the app database is open for the whole process, so its single
 * value lives in the application scope.
 */
class DatabaseScopeSource(
    private val scope: CoroutineScope,
    private val database: DatabaseComponent,
) : suspend (FlowCollector<ScopedValue<DatabaseComponent>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ScopedValue<DatabaseComponent>>) {
        collector.emit(ScopedValue(scope, database))
    }
}
