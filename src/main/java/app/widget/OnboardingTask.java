/*
 * Runnable whose kind code selects one of four actions on target, and each branch's cast requires
 * target to have the type that branch expects. Kind 0 shows a ContentLoadingProgressBar. Kind 1
 * opens OnboardingActivity with a welcome state. Kind 2 flushes a DiagnosticsController's store
 * under its lock. Any other value clears the sdk_events table through the diagnostics database
 * manager.
 */
package app.widget;

import app.render.StringConcat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import kotlin.Unit;

import app.diagnostics3.DiagnosticsController;

import com.instabug.library.ui.onboarding.OnboardingActivity;

import diagnostics.db.DiagnosticsDatabaseManager;

import app.startup.LifecycleMonitor;

import events.EventDispatcher;

import onboarding.WelcomeMessageState;

import app.surveys.db.AnnouncementDbHelper;

public final class OnboardingTask implements Runnable {
    public final Object target;
    public final int kind;

    public OnboardingTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    View progressBar = (ContentLoadingProgressBar) this.target;
                    progressBar.getClass();
                    System.currentTimeMillis();
                    // 0 is View.VISIBLE.
                    progressBar.setVisibility(0);
                    return;
                }
            case 1:
                {
                    WelcomeMessageState state = (WelcomeMessageState) this.target;
                    Activity activity = LifecycleMonitor.instance.getCurrentActivity();
                    // A current activity that is not finishing is required; otherwise nothing is
                    // shown and nothing is reported.
                    if (activity != null && !activity.isFinishing()) {
                        int ignored = OnboardingActivity.L;
                        Intent intent = new Intent(activity, OnboardingActivity.class);
                        // The state travels as the welcome_state extra of the intent.
                        intent.putExtra("welcome_state", state);
                        // A null result from resolveActivity means no activity matches the intent.
                        // In that case an ActivityNotFoundException is created but not thrown, and
                        // it is passed to reportError with a message instead.
                        if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                            activity.startActivity(intent);
                        } else {
                            String message = "Failed to show welcome message with state: " + state + "\ndue to error at: ";
                            Throwable error = new ActivityNotFoundException("OnboardingActivity");
                            // The message gets a newline and then the exception's message, or an
                            // empty string if that message is null.
                            AnnouncementDbHelper.reportError(0, StringConcat.builder(message, "\n").append(error.getMessage() != null ? error.getMessage() : "").toString(),
                                    error);
                        }
                    }
                    return;
                }
            case 2:
                {
                    DiagnosticsController controller = (DiagnosticsController) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                    // Flushing under controller.lock orders it with any other code that locks the
                    // same object.
                    synchronized (controller.lock) {
                        controller.store.flush();
                        Unit unit = Unit.INSTANCE;
                    }
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((EventDispatcher) this.target, "this$0");
                // Locks on the interned string literal, so any code synchronizing on an equal
                // literal shares this monitor.
                synchronized ("sdk_events_lock") {
                    DiagnosticsDatabaseManager diagnosticsDatabaseManager = (DiagnosticsDatabaseManager) EventDispatcher.getStore().holder.value;
                    // If the store holds no database manager yet, nothing is deleted.
                    if (diagnosticsDatabaseManager != null) {
                        // Passes no selection and no arguments to the delete on sdk_events.
                        diagnosticsDatabaseManager.delete("sdk_events", null, null);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
