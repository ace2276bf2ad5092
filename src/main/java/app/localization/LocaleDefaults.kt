/*
 * Keeps a mutable locale and time zone that the date formatting in this package reads on each
 * call.
 */
package app.localization

import java.text.DateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object LocaleDefaults {
    var defaultLocale: Locale = Locale.getDefault()
    var defaultZone: ZoneId = ZoneId.systemDefault()

    fun formatTime(timestamp: Long): String {
        val format = DateFormat.getTimeInstance(DateFormat.SHORT, defaultLocale)
        // The zone is applied on every call, so a changed defaultZone affects the very next
        // formatted time.
        format.timeZone = TimeZone.getTimeZone(defaultZone)
        return format.format(Date(timestamp))
    }
}
