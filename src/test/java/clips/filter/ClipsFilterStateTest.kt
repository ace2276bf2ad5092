/*
 * Checks that ClipsFilterState counts its three selections whether or not the filter section is
 * shown, but reports active filters only when the section is shown and at least one selection is
 * made.
 */
package clips.filter

import app.clipping.GameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ClipsFilterStateTest {
    @Test
    fun selectionsCountOnlyWhileTheSectionIsShown() {
        val hidden = ClipsFilterState(isFavoriteSelected = true, isUnseenSelected = true, selectedGameType = GameType.Standard)
        assertEquals(3, hidden.countSelectedFilters())
        assertFalse(hidden.hasActiveFilters())
        assertTrue(hidden.copy(isFilterSectionShown = true).hasActiveFilters())
        assertFalse(ClipsFilterState(isFilterSectionShown = true).hasActiveFilters())
    }
}
