/*
 * Checks that when the sync action given to NotifyingClipScope throws, a notification is sent on
 * the DropLatestFlow. Its title must be the locale's "something went wrong" string, here resolved
 * for the Japanese locale.
 */
package app.clip.sync

import app.buffer.DropLatestFlow
import app.localization.JapaneseStrings
import app.localization.LocalizedStringProvider
import app.localization.Localized
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.signedInScope

class NotifyingClipScopeTest {
    @Test
    fun aFailedSyncShowsTheLocalesErrorNotification() = runBlocking {
        val scope = CoroutineScope(SupervisorJob())
        val notifications = DropLatestFlow<NotificationEventBusModel>()
        val localized = LocalizedStringProvider(MutableStateFlow(Localized.LocaleId("JP", Localized.LanguageCode.JA)))
        val manager = NotifyingClipScope(
            { throw IllegalStateException("offline") },
            notifications,
            localized,
            signedInScope(scope, "acct", Unit),
        )
        // Subscribed UNDISPATCHED before the request; only the first notification is awaited.
        val shown = async(start = CoroutineStart.UNDISPATCHED) { notifications.asFlow().first() }

        // The ClipFavorite payload is irrelevant because the action ignores its input and throws.
        manager.requestSync(ClipFavorite("clip-1", favorite = true))

        // The expected title comes from JapaneseStrings, matching the JA locale passed to
        // LocalizedStringProvider.
        assertEquals(JapaneseStrings.somethingWentWrong(), withTimeout(5_000) { shown.await() }.title)
    }
}
