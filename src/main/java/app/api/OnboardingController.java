package app.api;

/**
 * Shows the SDK's welcome message (app.chat.ui.WelcomeMessageTask): the show, or the check again,
 * that it has scheduled on the main thread, at most one at a time (null when none is pending).
 */
public final class OnboardingController {
    public volatile Runnable pendingTask;
}
