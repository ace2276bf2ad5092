package app.api;

/**
 * Names of the SDK's texts that the app may replace (see {@link CustomTextPlaceHolder}).
 */
public final class StringKeys {
    private StringKeys() {
    }

    public enum Key {
        REPORT_BUG,
        REPORT_BUG_DESCRIPTION,
        REPORT_FEEDBACK,
        REPORT_FEEDBACK_DESCRIPTION,
        REPORT_QUESTION,
        REPORT_QUESTION_DESCRIPTION,
        CONVERSATIONS_LIST_TITLE,
        FEATURES_REQUEST_ADD_FEATURE_THANKS_MESSAGE
    }
}
