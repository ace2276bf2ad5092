/*
 * Runs SetStateTask through StateRegistry to disable bug reporting and then enable it again. After
 * each call it waits for FeatureFlags to report the expected state, because the state is not
 * applied on the test thread.
 */
package app.lanvalin

import app.api.Feature
import app.api.FeatureFlags
import commands.StateRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetStateTaskTest {
    @Test
    fun setStateTurnsBugReportingOffAndOnAgain() {
        val flags = FeatureFlags.getInstance()

        // execute takes the task's run method and a name for the call.
        StateRegistry.execute(SetStateTask(Feature.FeatureState.DISABLED)::run, "LanvaLin.setState")
        // Disabling first, then enabling, shows the task really changes the state rather than
        // leaving a default.
        awaitState(flags, Feature.FeatureState.DISABLED)
        StateRegistry.execute(SetStateTask(Feature.FeatureState.ENABLED)::run, "LanvaLin.setState")
        awaitState(flags, Feature.FeatureState.ENABLED)
    }

    // The state is applied on the SDK's background executor.
    private fun awaitState(flags: FeatureFlags, expected: Feature.FeatureState) {
        // Waits up to 5 s, checking every 10 ms; the assertion after the loop fails with a clear
        // message when the deadline passes.
        val deadline = System.currentTimeMillis() + 5000
        while (flags.getFeatureState(Feature.BUG_REPORTING) != expected && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertEquals(expected, flags.getFeatureState(Feature.BUG_REPORTING))
    }
}
