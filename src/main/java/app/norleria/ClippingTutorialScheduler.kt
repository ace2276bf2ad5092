/*
 * Runs a clipping tutorial notification task for one account. It reads the account's clip gallery
 * views, takes the first polling interval from client configuration, and bundles both with
 * localized resources and the notification event bus into a context. It builds the task from that
 * context on the IO dispatcher and collects what the task returns until it completes. Any failure
 * other than cancellation is logged and not rethrown.
 */
package app.norleria

import app.auth.AccountId
import app.clip2.ClipQueryProvider
import library.ClippingTutorialContext
import app.clips.ClippingTutorialTask
import app.common.SparkLog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ClippingTutorialScheduler(
    private val application: FenrotixFeature,
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
        accountId: AccountId,
        session: ClipQueryProvider,
    ) {
        try {
            SparkLog.debug(application.TAG, "Starting clipping tutorial notification scheduler")

            val clipName = session.getAccountQueries()
                .getClipGalleryViews(accountId.value)

            val dispatcher = Dispatchers.IO
            // first() suspends until the configuration flow emits once, and only that value is
            // used, so later interval changes do not affect a run already started.
            val delay = application.clientConfigurationProvider.clippingTutorialPollingInterval.first().inWholeMilliseconds
            val context = ClippingTutorialContext(
                application.localized,
                delay,
                clipName,
                application.component.notificationEventBus,
            )

            // ClippingTutorialTask is the withContext block, so it runs on IO; the flow it returns
            // is collected here with no action, and this call suspends until that flow completes.
            withContext(dispatcher, ClippingTutorialTask(context))
                .collect()
        } catch (failure: Exception) {
            // Rethrowing cancellation lets the caller's scope stop this work; if it were logged
            // like other failures, cancellation would be swallowed here.
            if (failure is CancellationException) throw failure
            SparkLog.error(application.TAG, "Unable to schedule clipping tutorial notification", failure)
        }
    }
}
