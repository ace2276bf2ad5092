package prompt;

import app.api.OnboardingController;
import app.chat.ui.WelcomeMessageTask;
import onboarding.WelcomeMessageState;

/**
 * The welcome message's check again, scheduled while the SDK's settings weren't readable yet: the
 * controller has nothing pending any more and runs its checks once more.
 */
public final class PromptScheduleTask implements Runnable {
    public final OnboardingController controller;
    public final WelcomeMessageState state;

    public PromptScheduleTask(OnboardingController controller, WelcomeMessageState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public void run() {
        controller.pendingTask = null;
        new WelcomeMessageTask(controller, 1).run();
    }
}
