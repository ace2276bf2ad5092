/*
 * Pairs a string table with its locale identifier and formats dates. It uses a long pattern for
 * timestamps from a different calendar year and a short pattern otherwise. formatDate reads its
 * locale and zone from LocaleDefaults and falls back to a numeric year-month-day when a pattern
 * fails.
 */
package app.localization

import app.common.errorDefault
import app.common.logger
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

data class LocalizedStrings2(
    val resources: LocalizedStrings,
    val localeIdentifier: String,
) {
    /**
     * The table under the name the screens read.
     */
    val strings: LocalizedStrings get() = resources

    /**
     * The table under the name the selection bar reads.
     */
    val localized: LocalizedStrings get() = resources

    fun String.toUpperCaseLocalized(): String {
        // Uppercases with the rules of this table's locale rather than the JVM default locale.
        return this.uppercase(Locale(localeIdentifier))
    }

    override fun toString(): String {
        return "LocalizedStrings(R=$resources, localeIdentifier=$localeIdentifier)"
    }

    data class DateFormats(
        val longDateFormat: String,
        val shortDateFormat: String,
    )

    companion object {
        fun formatDate(ts: Long, dateFormats: DateFormats): String {
            val now = System.currentTimeMillis()
            val locale = LocaleDefaults.defaultLocale
            val zone = LocaleDefaults.defaultZone
            val c = Calendar.getInstance()
            c.timeInMillis = ts
            // Years are compared in the Calendar default zone, so a timestamp from last year's
            // December uses the long pattern.
            val messageDateYear = c[Calendar.YEAR]
            c.timeInMillis = now
            val currentYear = c[Calendar.YEAR]
            return try {
                if (messageDateYear != currentYear) {
                    DateTimeFormatter.ofPattern(dateFormats.longDateFormat).withLocale(locale).withZone(zone).format(Instant.ofEpochMilli(ts))
                } else {
                    DateTimeFormatter.ofPattern(dateFormats.shortDateFormat).withLocale(locale).withZone(zone).format(Instant.ofEpochMilli(ts))
                }
            } catch (e: Exception) {
                logger.errorDefault("Invalid date format string", "locale" to locale, "zone" to zone, "dateFormats" to dateFormats)
                // Calendar months are zero-based, hence the +1, and fields are not padded, so
                // March 5 prints as 3 and 5.
                c.timeInMillis = ts
                "${c[Calendar.YEAR]}-${c[Calendar.MONTH] + 1}-${c[Calendar.DAY_OF_MONTH]}"
            }
        }
    }
}
