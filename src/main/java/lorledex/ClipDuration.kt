/*
 * Wraps a Long duration value and overrides toString to produce the form ClipDuration(value=…).
 */
package lorledex

public data class ClipDuration(
    val value: Long
) {
    override fun toString(): String {
        return "ClipDuration(value=$value)"
    }
}
