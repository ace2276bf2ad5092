/*
 * Formats a Double with grouping separators and a fixed count of decimals, using the default
 * locale.
 */
package app.support

import java.util.Locale

fun formatDecimals(decimals: Int, value: Double): String {
    val locale = Locale.getDefault()
    // For decimals 2 and value 1234.5 in an English locale, this gives 1,234.50.
    return String.format(locale, "%,.${decimals.toUInt()}f", value)
}

/**
 * The callers' name for [formatDecimals].
 */
object DecimalFormatter {
    fun formatDecimals(decimals: Int, value: Double): String = app.support.formatDecimals(decimals, value)

    fun format(decimals: Int, value: Double): String = app.support.formatDecimals(decimals, value)
}
