package intro;

import app.api.OnboardingController;
import app.widget.OnboardingTask;
import onboarding.WelcomeMessageState;

/**
 * The welcome message's scheduled show: the controller has nothing pending any more, and the
 * welcome screen opens over the app's screen in front, in the given state.
 */
public final class IntroShowTask implements Runnable {
    public final OnboardingController controller;
    public final WelcomeMessageState state;

    public IntroShowTask(OnboardingController controller, WelcomeMessageState state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public void run() {
        controller.pendingTask = null;
        new OnboardingTask(state, 1).run();
    }
}
