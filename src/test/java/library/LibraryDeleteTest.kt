package library

import analytics.AnalyticsTracker
import analytics.FenrotixAnalyticsEvent
import app.clip.sync.ClipType
import app.clip.sync.DeleteClipId
import app.clip.sync.Relationship
import app.clip2.ClipGalleryView
import app.sync.ValueFlowHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class LibraryDeleteTest {
    private class Holder<T> : ValueFlowHolder<T> {
        val sent = mutableListOf<T>()
        override fun emit(value: T) { sent += value }
        override val stateFlow: SharedFlow<T> = MutableSharedFlow()
    }

    @Test
    fun deletingAClipSendsItsOriginIdAndLogsTheLibraryDeletion() {
        val tracked = mutableListOf<FenrotixAnalyticsEvent>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name == "trackEvent") tracked += args[0] as FenrotixAnalyticsEvent
            null
        } as AnalyticsTracker
        val deletes = Holder<DeleteClipId>()
        val clip = ClipGalleryView(
            "edit-1", "account", ClipType.Simple, "https://clips/edit-1", "jwt", "https://thumbs/edit-1", "jwt",
            Relationship.Private, false, false, "fortnite", null, 0L, 0L, "origin-1", null, null, null, "session", 0L,
        )

        LibraryStartAction(tracker, clip, deletes)()

        assertEquals(listOf(DeleteClipId("origin-1")), deletes.sent)
        assertEquals("clip_deleted", tracked.single().eventName)
        assertEquals("\"origin-1\"", tracked.single().properties["clipIds"].toString())
        assertEquals("\"LIBRARY\"", tracked.single().properties["deletionScreen"].toString())
    }
}
