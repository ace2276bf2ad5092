package file.external

import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends a save flow that failed upstream with a final [SaveStatus.SaveError].
 */
class SaveErrorHandler : suspend (FlowCollector<SaveStatus>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SaveStatus>, throwable: Throwable) {
        collector.emit(SaveStatus.SaveError(throwable))
    }
}
