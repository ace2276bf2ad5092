package app.support

import java.time.format.DateTimeFormatter

/**
 * Formatters shared by the log and report code, built on first use.
 */
object DateFormatters {
    /**
     * ISO-8601 in UTC, for instants: "2026-01-31T12:00:00Z".
     */
    @JvmField
    val iso8601DateFormatter: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ISO_INSTANT }
}
