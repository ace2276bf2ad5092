/*
 * Assembles the app-state flow from its parts: the auth storage's state flow goes through
 * AccountStateFlow, drops repeats, and is folded into (previous, current) pairs that the component
 * resolver turns into user sessions. UserSessionFlow over that result is collected on an IO
 * coroutine into a synchronized list. Auth changes are made from IO coroutines while awaitMain
 * idles the main looper, so the test can wait for one session after sign-in and a second after
 * sign-out. The key-value store and the database list are checked directly for what each
 * transition left behind.
 */
package app.auth

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.clientconfig.AppEnabled
import app.clientconfig.EulaRequired
import app.clientconfig.ForceUpgrade
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseFactory
import app.clip2.DatabaseFactory2
import app.sync.ScopedValue
import app.sync.UserData
import feature.FeatureBootstrapCoroutine
import feature.KeyValueStoreCleaner
import feature.UserSessionFlow
import keyvalue.SharedPreferencesKeyValueStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesStore
import time.ClockSource
import java.util.Collections

/**
 * The auth state to app state chain, joined as BaseApplication joins it: signing in opens the
 * account's database in a live user scope; signing out deletes it, empties the key-value store
 * and ends the scope.
 */
@RunWith(RobolectricTestRunner::class)
class AppStateChainTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** AuthStorageImpl works on the main looper, which is idled until [condition] holds. */
    private fun awaitMain(condition: () -> Boolean) {
        // Gives up after 10 s; the assert below then fails with the condition still false instead
        // of letting the test hang.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun signingInOpensTheAccountsScopeAndSigningOutEndsItAndClearsItsData() {
        // The storage keeps its auth state in the "auth" shared preferences and reports it through
        // stateFlow, which feeds the chain below.
        val storage = AuthStorageImpl(PreferencesStore(context.getSharedPreferences("auth", Context.MODE_PRIVATE)))
        val keyValueStore = SharedPreferencesKeyValueStore(context)
        // A seeded entry that sign-out must wipe, checked by the empty getAll at the end.
        keyValueStore.put("cabinedMode", "true")
        // Session starts are appended from the bootstrap callback, which may run off the test
        // thread, hence a synchronized list.
        val sessionStarts = Collections.synchronizedList(mutableListOf<String>())
        // Client config is fixed to enabled, no forced upgrade and EULA required, so only the auth
        // state differs between the two sessions.
        val resolver = UserComponentFlowCollector(
            DatabaseFactory2(DatabaseFactory(context)),
            KeyValueStoreCleaner(keyValueStore),
            flowOf(AppEnabled(true)),
            flowOf(ForceUpgrade(false, "")),
            flowOf(EulaRequired(true)),
            FeatureBootstrapCoroutine({ sessionStarts += it }, ClockSource.DEFAULT),
        )
        val appState = UserComponentProviderFlow(
            AccountStateFlow(storage.stateFlow).distinctUntilChanged()
                .scan(Pair<AuthState?, AuthState?>(null, null), CombineLambda())
        ).flatMapLatest { (previous, current) -> resolver(previous, current) }
        val sessions = Collections.synchronizedList(mutableListOf<ScopedValue<UserData<ClipQueryProvider>>>())
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        val collection = GlobalScope.launch(Dispatchers.IO) { UserSessionFlow(appState).collect { sessions += it } }

        // Saving runs on IO while awaitMain idles the main looper, which the storage works on.
        GlobalScope.launch(Dispatchers.IO) { storage.saveAuth("acct", "Player", "access", "refresh", Long.MAX_VALUE) }
        awaitMain { sessions.isNotEmpty() }
        // single() also fails if sign-in produced more than one session.
        val session = sessions.single()
        assertEquals(AccountId("acct"), session.value.accountId)
        assertTrue(session.coroutineScope.isActive)
        assertTrue("acct.db" in context.databaseList())
        assertTrue(sessionStarts.isNotEmpty())

        GlobalScope.launch(Dispatchers.IO) { storage.clearStorage() }
        // Sign-out must add exactly one more session; both its scope and the first session's scope
        // have to be inactive.
        awaitMain { sessions.size == 2 }
        assertFalse(session.coroutineScope.isActive)
        assertFalse(sessions.last().coroutineScope.isActive)
        assertFalse("acct.db" in context.databaseList())
        assertEquals(emptyMap<String, String>(), keyValueStore.getAll())
        collection.cancel()
    }
}
