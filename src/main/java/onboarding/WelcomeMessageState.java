package onboarding;

/**
 * Whether the SDK shows its welcome (onboarding) message, and which one.
 */
public enum WelcomeMessageState {
    LIVE,
    BETA,
    DISABLED
}
