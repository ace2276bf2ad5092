package app.settings

/**
 * Represents the visibility state of the "Report a bug" feature on the Settings screen.
 * The feature can either be hidden or visible with specific details.
 */
sealed class ReportBugState {
    object Hidden : ReportBugState()

    /**
     * Visible always carries both strings; Hidden carries no text.
     */
    data class Visible(val reportBugActionTitle: String, val reportBugSubtitle: String) : ReportBugState()
}
