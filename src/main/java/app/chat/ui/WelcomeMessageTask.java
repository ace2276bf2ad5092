/*
 * Runs one of two actions chosen by mode. Mode 0 treats the target as a ChatFragment and asks its
 * presenter, when there is one, to show the welcome message. Any other mode treats the target as
 * an OnboardingController and passes it through a chain of gates: the welcome state must not be
 * DISABLED, the feature types must be non-empty and not just NONE, and the SDK must be enabled. If
 * the theme is not yet initialized it schedules a PromptScheduleTask; if the app is not visible it
 * registers an OnboardingTask with ActivityTracker; otherwise it schedules an IntroShowTask. The
 * controller's pendingTask keeps either scheduled task from being queued twice.
 */
package app.chat.ui;

import app.api.ActivityTracker;
import app.api.AppContext;
import app.api.OnboardingController;
import app.ui.text.AppStateChecker;
import app.widget.OnboardingTask;
import crash.ui.DensityUtils;
import features.FeatureRegistry;
import features.FeatureType;
import intro.IntroShowTask;
import logging.InstabugLog;
import onboarding.WelcomeMessageState;
import prompt.PromptScheduleTask;
import settings.SettingsStore;
import theme.ThemeManager;
import ui2.BaseFragment;
import ui2.Presenter;

public final class WelcomeMessageTask implements Runnable {

    public final int mode;
    /**
     * Its type must match the mode, ChatFragment for 0 and OnboardingController otherwise, or the
     * casts in run throw ClassCastException.
     */
    public final Object target;

    public WelcomeMessageTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        FeatureType enabled_modes__NONE;
        enabled_modes__NONE = FeatureType.NONE;
        switch (this.mode) {
            case 0:
                final BaseFragment chatFragment = (ChatFragment) this.target;
                final Presenter presenter = chatFragment.presenter;
                if (presenter != null) {
                    ((ChatPresenter) presenter).showWelcomeMessage();
                }
                break;
            default:
                // The stored state is converted through its string form, and valueOf throws
                // IllegalArgumentException for a string that names no constant.
                final WelcomeMessageState state = WelcomeMessageState.valueOf(SettingsStore.getInstance().welcomeMessageState.toString());
                final WelcomeMessageState disabled = WelcomeMessageState.DISABLED;
                // These first checks return without logging anything.
                if (state == disabled || FeatureRegistry.getInstance().getFeatureTypes() == null || FeatureRegistry.getInstance().getFeatureTypes().length <= 0) {
                    return;
                }
                ((OnboardingController) this.target).getClass();
                final FeatureType[] enabled_modes = FeatureRegistry.getInstance().getFeatureTypes();
                // True unless the array is exactly one NONE: [NONE] gives false, while [NONE,
                // another] gives true.
                final boolean hasEnabledMode = (enabled_modes != null && (enabled_modes.length != 1 || enabled_modes[0] != enabled_modes__NONE));
                if (!hasEnabledMode) {
                    return;
                }
                final OnboardingController controller = (OnboardingController) this.target;
                final WelcomeMessageState currentState = WelcomeMessageState.valueOf(SettingsStore.getInstance().welcomeMessageState.toString());
                controller.getClass();
                // These checks repeat the earlier ones but log why the message is not shown.
                if (!AppContext.isEnabled()) {
                    InstabugLog.v("Instabug", "Cannot show intro message while SDK is Disabled");
                    return;
                }
                if (currentState == disabled) {
                    InstabugLog.v("Instabug", "Cannot show onboarding message while WelcomeMessageState is DISABLED");
                    return;
                }
                if (FeatureRegistry.getInstance().getFeatureTypes() != null && FeatureRegistry.getInstance().getFeatureTypes().length == 0) {
                    InstabugLog.v("Instabug", "Cannot show onboarding message while invocation event in NONE");
                    return;
                }
                final FeatureType[] enabled_modes2 = FeatureRegistry.getInstance().getFeatureTypes();
                final boolean hasEnabledModeNow = (enabled_modes2 != null && (enabled_modes2.length != 1 || enabled_modes2[0] != enabled_modes__NONE));
                if (!hasEnabledModeNow) {
                    InstabugLog.v("Instabug", "Cannot show onboarding message while invocation event in NONE");
                    return;
                }
                ThemeManager.getInstance().getClass();
                if (!ThemeManager.isInitialized()) {
                    // A non-null pendingTask means a task is already scheduled, so no second task
                    // is queued.
                    if (controller.pendingTask == null) {
                        controller.pendingTask = DensityUtils.schedule(new PromptScheduleTask(controller, currentState));
                        return;
                    }
                    return;
                }
                else {
                    if (!AppStateChecker.isAppVisible()) {
                        // While the app is not visible, the onboarding is handed to
                        // ActivityTracker with the current state instead of being scheduled.
                        ActivityTracker.getInstance().register(new OnboardingTask(currentState, 1));
                        return;
                    }
                    if (controller.pendingTask == null) {
                        controller.pendingTask = DensityUtils.schedule(new IntroShowTask(controller, currentState));
                        break;
                    }
                }
                break;
        }
    }
}
