/*
 * Checks that FcmMessagingService.onNewToken stores each token in FcmTokenStore and announces it
 * on NotificationTokenEvents, and that a second token replaces the first in both.
 */
package com.ralviza.fenrotix.application.fcm

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifications.NotificationTokenEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import push.FcmTokenStore

@RunWith(RobolectricTestRunner::class)
class FcmMessagingServiceTest {
    @Test
    fun newTokenIsStoredAndAnnouncedForDeviceRegistration() = runBlocking {
        val service = Robolectric.buildService(FcmMessagingService::class.java).get()
        service.onNewToken("token-1")
        service.onNewToken("token-2")

        assertEquals("token-2", FcmTokenStore.token)
        // first() yields token-2, not token-1, so a collector that starts after both calls sees
        // only the newest token.
        assertEquals("token-2", NotificationTokenEvents.eventFlow.events.flow.first())
    }
}
