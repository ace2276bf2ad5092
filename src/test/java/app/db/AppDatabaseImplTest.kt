/*
 * Inserts two analytics events into a database opened through DatabaseFactory under Robolectric,
 * reads them back through one query object that has a change listener, then deletes the first
 * event by id. It checks the insertion order, that a null user id is read back as an empty string,
 * and that each of the three writes notified the listener.
 */
package app.db

import app.clip2.DatabaseFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseImplTest {
    @Test
    fun storedEventsAreReadBackAndDeletedByBatch() {
        val factory = DatabaseFactory(RuntimeEnvironment.getApplication())
        val queries = AppDatabaseImpl(factory.createDatabase(AppDatabaseImpl.Schema, "AnalyticsDatabase")).database()
        var changes = 0
        val all = queries.getAll()
        // Each of the three writes below notifies this listener once: two inserts and one delete
        // give 3.
        all.addListener { changes++ }

        queries.insert("app_opened", "35", "1.0", "user-1", "session-a", 1_000L, "{}")
        // The user id is passed as null here.
        queries.insert("app_closed", "35", "1.0", null, "session-a", 2_000L, "{\"screen\":\"library\"}")
        val events = all.executeAsList()
        assertEquals(listOf("app_opened", "app_closed"), events.map { it.eventName })
        assertEquals("", events[1].userId)
        assertEquals(2_000L, events[1].timeStamp)

        // deleteBatch takes a list of ids; one id removes only that row.
        queries.deleteBatch(listOf(events[0].id))
        assertEquals(listOf("app_closed"), all.executeAsList().map { it.eventName })
        assertEquals(3, changes)
    }
}
