/*
 * Drives ClientConfigurationSyncManagerImpl with a sync action that counts its calls. Its
 * ScopedFlowWrapper has a provider that emits one ScopedValue for a given scope. The test records
 * the states that observeRequests emits. With an active scope, a failing first call is expected to
 * give Pending, then a Failure carrying that call's exception, then Success after a retry. With a
 * cancelled scope, the expected result is a Failure with UnScopedException, without the action
 * ever running.
 */
package app.clientconfig2

import app.sync.ScopedFlowWrapper
import app.sync.ScopedProvider
import app.sync.ScopedValue
import app.sync.SyncState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import quatenor.fenrotix.sync.UnScopedException

class ClientConfigurationSyncManagerTest {
    private fun manager(scope: CoroutineScope, action: suspend () -> Unit): ClientConfigurationSyncManagerImpl {
        // The flow and the current-value lambda both return this same ScopedValue, so the manager
        // sees one fixed scope with a bare Any payload.
        val state = ScopedValue(scope, Any())
        return ClientConfigurationSyncManagerImpl(action, ScopedFlowWrapper(ScopedProvider(scope, flowOf(state), { state })))
    }

    private fun CoroutineScope.states(manager: ClientConfigurationSyncManagerImpl, count: Int) =
        async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { manager.observeRequests().take(count).toList() } }

    @Test
    fun requestedSyncRunsInTheActiveScopeAndRetriesFailures() = runBlocking {
        var calls = 0
        // The action throws only on its first call. A final count of 2 therefore means exactly one
        // retry followed by a success.
        val manager = manager(CoroutineScope(SupervisorJob())) { if (++calls == 1) error("offline") }
        val states = states(manager, 3)
        manager.requestSync(Unit)

        val (pending, retried, success) = states.await()
        assertEquals(SyncState.Pending(Unit), pending)
        assertEquals("offline", (retried as SyncState.Failure).reason.message)
        assertEquals(SyncState.Success(Unit), success)
        assertEquals(2, calls)
    }

    @Test
    fun requestWithoutAnActiveScopeFails() = runBlocking {
        // The scope is cancelled before the manager is built, so it is inactive from the start.
        val ended = CoroutineScope(SupervisorJob()).apply { cancel() }
        val manager = manager(ended) { error("must not run") }
        val states = states(manager, 2)
        manager.requestSync(Unit)

        // Index 1 is the state after the initial Pending. error() would throw
        // IllegalStateException, so an UnScopedException shows that the action never ran.
        val failure = states.await()[1]
        assertTrue(failure is SyncState.Failure && failure.reason is UnScopedException)
    }
}
