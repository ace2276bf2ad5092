/*
 * One class handles several callback roles, and `kind` with an `owner` of the matching type
 * chooses the role. Kind 2 handles an announcement submission: on success it marks the
 * announcement and queues a background task, and on error it only reports a crash. Any other kind
 * logs the result of a survey submission and forwards it to an `HttpRequest.FeatureSet` owner.
 * `onException` sends errors to an `ErrorCallback` owner. `accept` tears down reporting state when
 * the SDK becomes DISABLED.
 */
package app.surveys;

import announcements.Announcement;

import app.api.SdkState;

import lanvalin.ReportingCore;

import callbacks.Callback;

import com.instabug.bug.BugPlugin;
import com.instabug.library.networkv2.RequestResponse;

import electra.player.CrashReporter;
import crash.ui.SessionConfig;

import errors.ErrorCallback;

import unnamed.BuilderHelpers;

import network.HttpRequest;

import logging.SdkLogger;

import survey.model.Survey;

import plugins.FeaturePlugin;
import plugins.PluginRegistry;

import errors.ErrorReporter;

import state.StateHandler;

import tasks.SurveyRunnable;

import app.threads.BackgroundExecutor;

import viewhierarchy.ViewHierarchyManager;

public final class SurveySubmitCallback implements ErrorReporter, Callback, HttpRequest.FeatureSet {
    /**
     * Only 2 is tested; every other value, including the 3 set by the `SessionConfig` constructor,
     * takes the `default` branches.
     */
    public final int kind;
    /**
     * Each method casts `owner` to its own type, so an instance must be used only through the
     * methods that match its owner.
     */
    public final Object owner;

    public SurveySubmitCallback(SessionConfig sessionConfig) {
        this.kind = 3;
        this.owner = sessionConfig;
    }

    public SurveySubmitCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onException(Exception exc) {
        String message;
        ErrorCallback errorCallback = (ErrorCallback) this.owner;
        // A null exception message is replaced so that `report` always gets a non-null text.
        if (exc.getMessage() == null) {
            message = "An Exception has occurred";
        } else {
            message = exc.getMessage();
        }
        errorCallback.report(message, exc);
    }

    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 2:
                // Announcement errors go only to the crash reporter, and the message holds just
                // the prefix; the owner is not told.
                CrashReporter.report(th, BuilderHelpers.newBuilderWith("Submitting announcement got error: "), "IBG-Surveys");
                return;
            default:
                // For survey submissions the throwable's message is logged, and then the owner is
                // told through its `onError`.
                StringBuilder m = BuilderHelpers.newBuilderWith("submittingSurveyRequest got error: ");
                m.append(th.getMessage());
                SdkLogger.logError("IBG-Surveys", m.toString(), th);
                ((HttpRequest.FeatureSet) this.owner).onError(th);
                return;
        }
    }

    @Override
    public final void onError(Object obj) {
        // The result must be a `Throwable`; a value of any other type fails the cast.
        handleError((Throwable) obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean bool;
        switch (this.kind) {
            case 2:
                Boolean result = (Boolean) obj;
                Announcement announcement = (Announcement) this.owner;
                Survey survey = announcement.survey;
                // The announcement counts as synced (3) and its survey's settings items are cleared
                // before the background task is queued.
                announcement.state.state = 3;
                // Clearing the items before queuing the task means the runnable sees the
                // announcement already synced and emptied.
                survey.settings.items.clear();
                Announcement source = (Announcement) this.owner;
                // The owner is handed to a `SurveyRunnable` with mode 1 and runs off the calling
                // thread.
                BackgroundExecutor.execute(new SurveyRunnable(source, 1));
                return;
            default:
                RequestResponse requestResponse = (RequestResponse) obj;
                StringBuilder sb = BuilderHelpers.newBuilderWith("submittingSurveyRequest Succeeded, Response code: ");
                sb.append(requestResponse.getResponseCode());
                SdkLogger.log("IBG-Surveys", sb.toString());
                // Only status 200 counts as success; a 201 or 204 gives FALSE as well.
                if (requestResponse.getResponseCode() == 200) {
                    bool = Boolean.TRUE;
                } else {
                    bool = Boolean.FALSE;
                }
                ((HttpRequest.FeatureSet) this.owner).onSuccess(bool);
                if (!bool.booleanValue()) {
                    StringBuilder m = BuilderHelpers.newBuilderWith("submittingSurveyRequest got error with response code:");
                    m.append(requestResponse.getResponseCode());
                    ((HttpRequest.FeatureSet) this.owner).onError(new Throwable(m.toString()));
                    return;
                }
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Every SdkState other than DISABLED is ignored.
        if (((SdkState) obj) == SdkState.DISABLED) {
            ViewHierarchyManager viewHierarchyManager = (ViewHierarchyManager) this.owner;
            // The teardown locks the manager, so it cannot interleave with other code that
            // synchronizes on the same object.
            synchronized (viewHierarchyManager) {
                // The reporting core is reset, and then its current report is cleared on top of
                // that.
                ReportingCore.getInstance().reset();
                ReportingCore.getInstance().currentReport = null;
                ((StateHandler) viewHierarchyManager.stateHandler).stop();
                StateHandler stateHandler = (StateHandler) viewHierarchyManager.stateHandler;
                stateHandler.release();
                FeaturePlugin plugin = PluginRegistry.getPlugin(BugPlugin.class);
                // The bug plugin may not be registered; when it is, its state is set to 0.
                if (plugin != null) {
                    plugin.setState(0);
                }
            }
        }
    }
}
