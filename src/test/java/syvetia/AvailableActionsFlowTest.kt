/*
 * Feeds three (debug override, stored value) pairs through the flag and cabined-mode state flows,
 * and checks the primary action and the action count AvailableActionsFlow emits for each.
 */
package syvetia

import app.norleria.BooleanStateFlow
import app.norleria.FlagStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AvailableActionsFlowTest {
    @Test
    fun cabinedModeLeavesOnlySharingAsPrimaryAction() = runBlocking {
        // (debug override, stored "cabinedMode" value)
        val stored = flowOf(false to "true", false to "TRUE", true to "false")
        val actions = AvailableActionsFlow(CabinedModeStateHolder(BooleanStateFlow(FlagStateFlow(stored))).stateFlow).toList()

        assertEquals(listOf(ClipEntry.SHARE, ClipEntry.SAVE_ALL, ClipEntry.SHARE), actions.map { it.getPrimaryAction() })
        assertEquals(listOf(1, 2, 1), actions.map { it.size })
    }
}
