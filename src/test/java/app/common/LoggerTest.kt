/*
 * Checks the logging helpers by swapping the global logger for one that records every call as a
 * Line, then restores a ConsoleLogger after each test so no later test inherits the recorder. The
 * first test checks that warnWithCause passes level, tag and fields in order, and that a plain
 * debug call carries no fields. The others check that ensure throws under the console logger, and
 * that TagResolver takes its tag from the owning class for an instance property and for a
 * companion property alike.
 */
package app.common

import app.norleria.TagResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class LoggerTest {
    /**
     * Snapshot of one log call; fields stays null when the helper passes no metadata, which the
     * debug assertion relies on.
     */
    private class Line(val tag: String, val message: String, val level: Logger2.LogLevel, val fields: Map<String, String>?)

    private class SyncJob {
        val tag by TagResolver

        companion object {
            /**
             * Resolved through the companion's own class, yet it must still give the outer class
             * name, as the last test checks.
             */
            val TAG: String?
                get() = TagResolver.resolve(Companion::TAG, "property", Companion::class.java)
        }
    }

    @After
    fun restoreLogger() {
        // logger is a global; without this reset, the recording logger from one test would receive
        // every later test's output.
        logger = ConsoleLogger()
    }

    @Test
    fun helpersPassLevelTagAndFieldsWithTheCauseFirst() {
        val lines = mutableListOf<Line>()
        logger = object : Logger2 {
            override fun log(tag: String, message: String, level: Logger2.LogLevel, metadata: ReadOnlyMap<String, String>?) {
                lines.add(Line(tag, message, level, metadata))
            }
        }
        val cause = IllegalStateException("boom")
        // The cause is given as the third argument, but the recorded fields put it first: key
        // "error" comes before the caller's "attempt" pair, and the Int 2 arrives as the string
        // "2".
        SparkLog.warnWithCause("Sync", "Unable to sync", cause, "attempt" to 2)
        logger.debug("Net", "plain")

        assertEquals("Sync", lines[0].tag)
        assertEquals(Logger2.LogLevel.WARNING, lines[0].level)
        assertEquals(listOf("error", "attempt"), lines[0].fields!!.keys.toList())
        assertEquals("2", lines[0].fields!!["attempt"])
        assertEquals(Logger2.LogLevel.DEBUG, lines[1].level)
        assertNull(lines[1].fields)
    }

    @Test
    fun aFailedEnsureThrowsWithTheConsoleLogger() {
        // ensure(false, ...) must throw when ConsoleLogger is installed, which the After step
        // guarantees for every test.
        assertThrows(Exception::class.java) { ensure(false, "Check", "broken") }
    }

    @Test
    fun tagsComeFromTheOwningClass() {
        assertEquals("SyncJob", SyncJob().tag)
        assertEquals("SyncJob", SyncJob.TAG)
    }
}
