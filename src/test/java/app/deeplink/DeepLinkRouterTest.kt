/*
 * Routes links through a DeepLinkHandler over a CompositeDeepLinkRouter that holds a settings
 * handler and a clip-filter handler. The settings link gives Navigate with the Dismiss action. The
 * filter link gives NotHandled, yet pushes a ClipsFilterState into the shared DropLatestFlow,
 * where the test collects it. Links that match no route, or whose filter is not recognised, are
 * reported as not handled.
 */
package app.deeplink

import app.buffer.DropLatestFlow
import app.norleria.FenrotixAction
import clips.filter.ClipsFilterState
import deeplinks.DeepLinkHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DeepLinkRouterTest {
    /**
     * Shared with FilterClipsDeepLinkHandler; the test reads the filter state the handler sends
     * from this flow.
     */
    private val filters = DropLatestFlow<ClipsFilterState>()
    private val router = DeepLinkHandler(
        CompositeDeepLinkRouter(listOf(SettingsDeepLinkHandler(), FilterClipsDeepLinkHandler(filters)))
    )

    @Test
    fun settingsLinkNavigates() {
        val result = router.handle("https://app.example/settings")
        assertTrue(result is DeepLinkResult.Navigate)
        assertSame(FenrotixAction.Dismiss, (result as DeepLinkResult.Navigate).navigationType)
        // Matching is exact on the path: the same link with a trailing slash is not accepted.
        assertFalse(router.canHandle("https://app.example/settings/"))
    }

    @Test
    fun clipsFilterLinkSendsTheFilterState() = runBlocking {
        // UNDISPATCHED starts the collector at once, so it subscribes before handle sends the
        // state, which could otherwise be emitted with no subscriber.
        val sent = async(start = CoroutineStart.UNDISPATCHED) { filters.asFlow().first() }
        // %24 is the URL escape for '$', so the filter reads "favorites$Unviewed": the lowercase
        // favorites value selects the favourites filter, Unviewed selects unseen clips, both flags
        // end up set and the extra x parameter has no effect.
        val result = router.handle("https://app.example/clips?filter=favorites%24Unviewed&x=1")

        // The handler reports NotHandled even though it has already sent the filter state.
        assertSame(DeepLinkResult.NotHandled, result)
        assertEquals(ClipsFilterState(isFilterSectionShown = true, isFavoriteSelected = true, isUnseenSelected = true), sent.await())
    }

    @Test
    fun linksWithoutAKnownRouteOrFilterAreNotHandled() {
        assertFalse(router.canHandle("https://app.example/clips"))
        // A filter parameter with an unrecognised value is treated like a link with no filter.
        assertFalse(router.canHandle("https://app.example/clips?filter=Recent"))
        assertSame(DeepLinkResult.NotHandled, router.handle("https://app.example/friends"))
    }
}
