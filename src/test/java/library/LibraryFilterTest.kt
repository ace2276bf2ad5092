/*
 * Checks StateUpdater.updateState, which stores each filter state it is given and asks for a first
 * page of clips only while a filter is active. It is called twice: first with unseen clips and the
 * Special game type selected, then with only the filter section shown. Afterwards the second state
 * must be the stored one, and exactly one page request must have been sent.
 */
package library

import app.clip.sync.PaginatedClipsSyncRequest
import app.clipping.GameType
import app.sync.ValueFlowHolder
import clips.filter.ClipsFilterState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class LibraryFilterTest {
    private class Holder<T> : ValueFlowHolder<T> {
        val sent = mutableListOf<T>()
        override fun emit(value: T) { sent += value }
        override val stateFlow: SharedFlow<T> = MutableSharedFlow()
    }

    @Test
    fun anActiveFilterAsksForItsFirstPageAndClearingItAsksForNothing() {
        val state = MutableStateFlow(ClipsFilterState())
        val pages = Holder<PaginatedClipsSyncRequest>()
        val filtered = ClipsFilterState(isFilterSectionShown = true, isUnseenSelected = true, selectedGameType = GameType.Special)

        StateUpdater.updateState(filtered, state, pages)
        StateUpdater.updateState(ClipsFilterState(isFilterSectionShown = true), state, pages)

        // The last call's state replaces the filtered one.
        assertEquals(ClipsFilterState(isFilterSectionShown = true), state.value)
        // The single request comes from the filtered call: two null fields, false, and the game
        // string expected for GameType.Special; the clearing call adds nothing.
        assertEquals(listOf(PaginatedClipsSyncRequest(null, null, false, "rocketleague")), pages.sent)
    }
}
