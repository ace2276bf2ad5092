package app.bugreport2

import app.common.ReadOnlyMap

/**
 * data class for ui state of the bug report view
 */
data class BugReportsViewState(
    /** user data of the reporting user */
    val userData: UserData? = null,
    /** map of the strings that are passed over to Instabug. */
    val instabugStringsMap: ReadOnlyMap<BugReportStringKey, String> = ReadOnlyMap(emptyMap()),
    /** callback for when the bug report is submitted. */
    val reportSubmittedHandler: (() -> Unit)? = null,
) {
    /** keys for the strings we need in Instabug */
    enum class BugReportStringKey {
        /**
         * Each entry is a key into instabugStringsMap. The default map is empty, so any key may
         * have no string and every lookup must handle that.
         */
        ADD_ATTACHMENTS,
        ADD_FROM_GALLERY,
        ADD_SCREEN_REC,
        ADD_SCREENSHOT,
        CANCEL_BUTTON,
        COLLECTING_DATA,
        COMMENT_HINT_FEEDBACK,
        COMMENT_HINT_REPORT_BUG,
        CONVERSATION_HEADER,
        CONVERSATION_REPLY_HINT,
        CONVERSATION_SEND,
        CONVERSATION_TEAM_TEXT,
        DESCRIPTION_TEXT,
        DISCARD_DIALOG_BODY,
        DISCARD_DIALOG_TITLE,
        DISCARD_DIALOG_NEGATIVE_ACTION,
        DISCARD_DIALOG_POSITIVE_ACTION,
        EMAIL_TEXT,
        EMAIL_FIELD_HINT,
        FEEDBACK_DESCRIPTION,
        FEEDBACK_TITLE,
        INVALID_EMAIL_MESSAGE,
        INVALID_EMAIL_TITLE,
        INVALID_COMMENT_MESSAGE,
        INVALID_COMMENT_TITLE,
        INVOCATION_HEADER,
        PERMISSION_DIALOG_OK_BUTTON,
        PERMISSION_DIALOG_SETTINGS_BUTTON,
        PERMISSION_DIALOG_GALLERY_MESSAGE,
        PERMISSION_DIALOG_GALLERY_TITLE,
        PHOTO_PICKER,
        RECORD_SCREEN_HINT,
        REPORT_BUG,
        REPORT_BUG_DESCRIPTION,
        THANK_YOU_MESSAGE,
        THANK_YOU_TITLE,
    }

    /** data class for user data of the bug report */
    data class UserData(
        val accountId: String,
        val displayName: String,
        val email: String,
    )
}
