/*
 * Reacts to one SDK state event for the core and welcome-message state held by a StateHolder. When
 * a foreground-status event reports availability and the foreground is not busy, it queues the
 * onboarding task on the UI executor and ends the core's foreground-status subscription. An
 * invocation event ends that subscription without showing anything. Every run ends by removing
 * this task from the core's foreground handler, so no queued copy of it runs later.
 */
package app.api;

import android.annotation.SuppressLint;
import android.os.Handler;

import app.ui.text.AppStateChecker;
import app.widget.OnboardingTask;
import encryption.EncryptionState;
import io.reactivex.disposables.Disposable;
import holders.StateHolder;
import onboarding.WelcomeMessageState;

/**
 * Represents an operation that is called to check the foreground status
 */
public final class ForegroundStatusTask implements Runnable {
    public final EncryptionState event;
    public final StateHolder holder;

    public ForegroundStatusTask(StateHolder holder, EncryptionState event) {
        this.holder = holder;
        this.event = event;
    }

    @SuppressLint("NULL_DEREFERENCE")
    @Override
    public final void run() {
        SdkCore core = (SdkCore) holder.core;
        WelcomeMessageState state = (WelcomeMessageState) holder.state;
        String type = event.type;
        if (!type.equals("foreground_status")) {
            if (type.equals("invocation")) {
                Disposable disposable = core.foregroundStatusDisposable;
                if (disposable != null) {
                    disposable.dispose();
                    // Setting the field to null after disposal marks that no subscription is
                    // active, so later disposals skip it.
                    core.foregroundStatusDisposable = null;
                }
            }
        } else if (event.value.equalsIgnoreCase("available") && !AppStateChecker.isForegroundBusy()) {
            UiExecutor.getInstance().execute(new OnboardingTask(state, 1));
            Disposable disposable = core.foregroundStatusDisposable;
            if (disposable != null) {
                disposable.dispose();
                core.foregroundStatusDisposable = null;
            }
        }
        Handler handler = ((SdkCore) holder.core).foregroundHandler;
        if (handler != null) {
            handler.removeCallbacks(this);
        }
    }
}
