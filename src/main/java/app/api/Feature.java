package app.api;

/**
 * The SDK's features, each ENABLED or DISABLED in {@link FeatureFlags}.
 */
public enum Feature {
    INSTABUG,
    BUG_REPORTING,
    CHATS,
    REPLIES,
    IN_APP_MESSAGING,
    SURVEYS,
    CRASHES_CUSTOM_IDENTIFIED_EMAIL,
    SCREEN_OFF_MONITOR,
    INSTABUG_LOGS,
    REPORT_PHONE_NUMBER,
    REPRO_STEPS,
    USER_DATA,
    USER_EVENTS,
    WHITE_LABELING,
    VP_CUSTOMIZATION,
    NON_FATAL_ERRORS,
    CRASH_REPORTING;

    public enum FeatureState {
        ENABLED,
        DISABLED
    }
}
