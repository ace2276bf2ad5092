/*
 * Swaps the global logger and metadata formatters for a recording logger and a
 * SensitiveDataRedactor, logs one line through info, and checks that the line arrives with the
 * listed value replaced by <redacted>.
 */
package app.privacy

import app.common.Logger2
import app.common.ReadOnlyMap
import app.common.info
import app.common.logger
import app.common.metadataFormatters
import org.junit.Assert.assertEquals
import org.junit.Test

class SensitiveDataRedactorTest {
    @Test
    fun logLinesGoOutWithTheSensitiveValuesRedacted() {
        val lines = mutableListOf<String>()
        // Both globals are saved first so that the finally block can restore them even if logging
        // throws, leaving other tests with the usual logger.
        val (oldLogger, oldFormatters) = logger to metadataFormatters
        logger = object : Logger2 {
            override fun log(tag: String, message: String, level: Logger2.LogLevel, metadata: ReadOnlyMap<String, String>?) {
                lines += message
            }
        }
        metadataFormatters = listOf(SensitiveDataRedactor(setOf("egpi-42", "")))

        try {
            info("Tag", "user egpi-42 signed in")
        } finally {
            logger = oldLogger
            metadataFormatters = oldFormatters
        }

        // Only message is recorded, so this checks the text after the formatters have run.
        assertEquals(listOf("user <redacted> signed in"), lines)
    }
}
