package feature

import app.auth.AccountId
import app.auth.AuthState
import app.auth.SessionState
import app.clip2.ClipQueryProvider
import app.sync.ScopedValue
import app.sync.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The account's scope starts at sign-in and outlives the gates' first read; the user's scope starts
 * only once the gates are known; a sign-out ends both, each then emitted once more, ended.
 */
class SessionFlowsTest {
    /** A database whose queries are never asked for: only its identity counts here. */
    private val database = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClipQueryProvider::class.java)) { proxy, method, args ->
        if (method.name == "equals") proxy === args[0] else null
    } as ClipQueryProvider

    private fun signedIn(gateKnown: Boolean) = SessionState.LoggedIn(AuthState.Authenticated(AccountId("acct")), database, gateKnown)

    /** Each emission as (its scope live when emitted, its account, its database). */
    private fun Flow<ScopedValue<UserData<ClipQueryProvider>>>.seen() = runBlocking {
        map { Triple(it.coroutineScope.isActive, it.value.accountId, it.value.data) }.toList()
    }

    @Test
    fun theAccountScopeStartsAtSignInTheUserScopeOnceTheGatesAreKnownAndSignOutEndsBoth() {
        val live = Triple(true, AccountId("acct"), database)
        val ended = Triple(false, AccountId("acct"), database)
        val gatesUnknown = flowOf(signedIn(false), SessionState.Initializing)
        assertEquals(listOf(live, ended), AccountFlow(gatesUnknown).seen())
        assertEquals(emptyList<Any>(), UserSessionFlow(gatesUnknown).seen())
        val session = flowOf(signedIn(false), signedIn(true), SessionState.Initializing)
        assertEquals(listOf(live, ended), AccountFlow(session).seen())
        assertEquals(listOf(live, ended), UserSessionFlow(session).seen())
    }
}
