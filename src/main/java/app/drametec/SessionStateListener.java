/*
 * Turns session events into foreground and background user steps. Only events of type "session"
 * are handled. On "started", if repro steps are enabled and the reporter is marked as in
 * background, the reporter's cursor becomes a new APPLICATION_FOREGROUND step and the mark is
 * cleared. On "finished", unless the session state is disabled, it logs APPLICATION_BACKGROUND and
 * sets the mark when repro steps are enabled, then queues a task on the steps executor. The shared
 * inBackground flag links the two cases.
 */
package app.drametec;

import settings.SessionState;
import settings.ThemeManager;
import encryption.EncryptionState;
import app.api.Feature;
import app.api.FeatureFlags;
import app.threads.BackgroundExecutor;
import callbacks.Callback;

public final class SessionStateListener implements Callback {
    public final EventReporter manager;

    public SessionStateListener(EventReporter manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object o) {
        final Feature REPRO_STEPS = Feature.REPRO_STEPS;
        final Feature.FeatureState state = Feature.FeatureState.ENABLED;
        EncryptionState encryptionState = (EncryptionState) o;
        // Other event types are ignored, as are session values other than "started" and
        // "finished".
        if (encryptionState.type.equals("session") == true) {
            String value = encryptionState.value;
            switch (value) {
                case "started": {
                    EventReporter mgr = this.manager;
                    if (FeatureFlags.getInstance().getState(REPRO_STEPS) == state
                            && mgr.inBackground) {
                        StepEvent.Builder eventParams = new StepEvent.Builder("APPLICATION_FOREGROUND");
                        eventParams.data = null;
                        eventParams.extra = null;
                        eventParams.tag = "";
                        eventParams.persist = false;
                        eventParams.source = null;
                        StepEvent wrapper = new StepEvent(eventParams);
                        mgr.cursor = wrapper;
                        mgr.inBackground = false;
                    }
                    break;
                }
                case "finished":
                    ThemeManager.getInstance();
                    SessionState.getInstance();
                    if (SessionState.getInstance().disabled == false) {
                        EventReporter mgr2 = this.manager;
                        // The feature flag controls only the background step and the flag. The
                        // steps-executor task is queued whenever the session state is not
                        // disabled.
                        if (FeatureFlags.getInstance().getState(REPRO_STEPS) == state) {
                            EventReporter.getInstance().logEvent("APPLICATION_BACKGROUND", null, null);
                            mgr2.inBackground = true;
                        }
                        BackgroundExecutor.getExecutor("steps-executor").execute(new StepsExecutorTask(this, 0));
                    }
                    break;
            }
        }
    }
}
