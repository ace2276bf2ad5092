/*
 * Exercises the library's two delete actions as plain callable objects. Emitted values are
 * captured by a recording holder and analytics calls by a reflective tracker proxy. Deleting a
 * single clip must send the clip's origin id and log a clip_deleted event for the library screen.
 * Bulk deletion must send every selected id, reset the selection state and log the event it was
 * given.
 */
package library

import analytics.AnalyticsTracker
import analytics.FenrotixAnalyticsEvent
import app.clip.sync.BulkDeletionRequest
import app.clip.sync.ClipType
import app.clip.sync.DeleteClipId
import app.clip.sync.Relationship
import app.clip2.ClipGalleryView
import app.sync.ClipId
import app.sync.ValueFlowHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class LibraryDeleteTest {
    /**
     * Records every emitted value in sent, in call order; nothing here emits on its stateFlow.
     */
    private class Holder<T> : ValueFlowHolder<T> {
        val sent = mutableListOf<T>()
        override fun emit(value: T) { sent += value }
        override val stateFlow: SharedFlow<T> = MutableSharedFlow()
    }

    private val tracked = mutableListOf<FenrotixAnalyticsEvent>()
    /**
     * A dynamic proxy implements AnalyticsTracker: a call named trackEvent appends its first
     * argument to tracked, and every call returns null.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
        if (method.name == "trackEvent") tracked += args[0] as FenrotixAnalyticsEvent
        null
    } as AnalyticsTracker

    private fun clip(id: String, originId: String) = ClipGalleryView(
        id, "account", ClipType.Simple, "https://clips/$id", "jwt", "https://thumbs/$id", "jwt",
        Relationship.Private, false, false, "fortnite", null, 0L, 0L, originId, null, null, null, "session", 0L,
    )

    @Test
    fun deletingAClipSendsItsOriginIdAndLogsTheLibraryDeletion() {
        val deletes = Holder<DeleteClipId>()
        // The clip's own id is edit-1 but its origin id is origin-1, so the assertion shows which
        // of the two the action sends.
        val clip = clip("edit-1", "origin-1")

        LibraryStartAction(tracker, clip, deletes)()

        assertEquals(listOf(DeleteClipId("origin-1")), deletes.sent)
        // single also proves exactly one event was tracked.
        assertEquals("clip_deleted", tracked.single().eventName)
        // Property values are compared through their toString form, which is expected to be
        // quoted, so the expected text includes the quote marks.
        assertEquals("\"origin-1\"", tracked.single().properties["clipIds"].toString())
        assertEquals("\"LIBRARY\"", tracked.single().properties["deletionScreen"].toString())
    }

    @Test
    fun confirmingABulkDeleteSendsTheSelectedIdsAndClosesTheSelection() {
        val bulk = Holder<BulkDeletionRequest>()
        val selected = listOf(clip("a", "a"), clip("b", "b"))
        // The selection starts shown with both clips selected.
        val selection = MutableStateFlow(ClipsSelectionState(selected, isClipsSelectionShown = true))
        val event = FenrotixAnalyticsEvent.ClipDeletionEvent(
            listOf("a", "b"), FenrotixAnalyticsEvent.ClipDeletionEvent.DeletionScreen.SELECTION,
        )

        // The ids are built from the selected clips' clipId fields, so the request must list a and
        // b in that order.
        ReaderResetAction(bulk, selected.map { ClipId(it.clipId) }, selection, tracker, event)()

        assertEquals(listOf(BulkDeletionRequest(listOf(ClipId("a"), ClipId("b")))), bulk.sent)
        // After the action, the selection flow must hold a default ClipsSelectionState.
        assertEquals(ClipsSelectionState(), selection.value)
        // The tracker must receive the very event object passed to the action, and nothing else.
        assertEquals(listOf<FenrotixAnalyticsEvent>(event), tracked)
    }
}
