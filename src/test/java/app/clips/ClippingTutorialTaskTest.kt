/*
 * Runs ClippingTutorialTask for an account that has no clips and expects it to emit the English
 * tutorial notification within 10 seconds. The ClippingTutorialContext is built from US English
 * strings, the value 50, the account's clip gallery views read from a freshly opened database, and
 * a notification flow. The task runs on a scope backed by Dispatchers.IO, which is cancelled after
 * the test.
 */
package app.clips

import app.buffer.DropLatestFlow
import app.clip2.ClipQueriesImpl
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.localization.Localized
import app.localization.LocalizedStringProvider
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import library.ClippingTutorialContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClippingTutorialTaskTest {
    /**
     * A supervisor scope on the IO dispatcher; the task is launched here rather than in
     * runBlocking.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() = scope.cancel()

    @Test
    fun anAccountWithoutClipsIsSentTheClippingTutorialNotificationAfterTheInterval() = runBlocking {
        val queries = ClipQueriesImpl(DatabaseFactory2(DatabaseFactory(RuntimeEnvironment.getApplication())).openDatabase("acct"))
        val notifications = DropLatestFlow<NotificationEventBusModel>()
        val context = ClippingTutorialContext(
            LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("US", Localized.LanguageCode.EN))),
            50,
            queries.getAccountQueries().getClipGalleryViews("acct"),
            notifications,
        )
        // Started UNDISPATCHED so the collector subscribes before the task can send its
        // notification.
        val shown = async(start = CoroutineStart.UNDISPATCHED) { notifications.asFlow().first() }

        // Invoking the task with the launched coroutine's scope returns a flow, and collect()
        // drives it.
        scope.launch { ClippingTutorialTask(context)(this).collect() }

        // The title is the English tutorial prompt that the US locale resolves to.
        assertEquals("Are you having trouble clipping?", withTimeout(10_000) { shown.await() }.title)
    }
}
