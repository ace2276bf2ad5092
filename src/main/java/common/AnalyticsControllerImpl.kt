package common

/**
 * A marker told apart by its label alone (DutchLocalizedStrings' shared completion states, such as
 * COMPLETING_ALREADY); two markers are the same only when they are the same instance.
 */
class AnalyticsControllerImpl(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
