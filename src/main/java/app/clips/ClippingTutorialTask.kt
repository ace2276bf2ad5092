package app.clips

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import library.ClippingNotificationFlow
import library.ClippingTutorialContext

/**
 * The clipping tutorial for one account: for each list of the account's clips, ClippingNotificationFlow
 * posts the tutorial notification while the list stays empty; a new list cancels the wait.
 */
internal class ClippingTutorialTask(
    private val context: ClippingTutorialContext,
) : suspend (CoroutineScope) -> Flow<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Flow<Unit> =
        context.clipReaderFlow.transformLatest(ClippingNotificationFlow(context)::invoke)
}
