/*
 * Runs one of two jobs chosen by mode: mode 0 handles an activity resume, and any other mode
 * decides whether a survey may still be shown and, if so, opens it. In mode 0 the action is cast
 * to an ActivityEventPair whose handler is an ActivityLifecycleHandler. That path logs the resume,
 * records a user step and the view hierarchy, posts RESUMED and stores the current screen name. It
 * then uses the handler's lastResumeTime and isFirstActivity to decide whether ScreenChangeTracker
 * hears of a screen change. In other modes the action is cast to a DispatchTask; its callback
 * record is checked against the copy held in RecordStore before SurveyActivity is started over the
 * target activity.
 */
package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.api.AfterShowingSurveyRunnable;
import app.api.InternalActivity;
import app.api.ScreenChangeTracker;
import app.dispatch.DispatchTask;
import app.dispatch.ServiceHolder;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.ui.SurveyActivity;
import app.lifecycle.LifecycleEventSource;
import logging.SdkLogger;
import presentation.ScreenController;
import records.AttachmentItem;
import records.AttachmentRecord;
import selectors.IdSelector;
import session.SessionInfo;
import steps.UserStepsTracker;
import storage.RecordStore;
import survey.model.SurveyEvent;
import survey.model.SurveyState;
import survey.model.SurveyTarget;
import tasks.ActivityEventPair;
import unnamed.BuilderHelpers;
import views.ViewHierarchyTracker;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * {@link Runnable} that either handles an activity being resumed (mode 0)
 * or shows a survey if it is still eligible (any other mode).
 *
 */
public final class PostLifecycleTask implements Runnable {
    /**
     * Selects the branch in run: 0 for the resume path, any other value for the survey path.
     */
    public final int mode;
    /**
     * An ActivityEventPair in mode 0 or a DispatchTask otherwise; run casts it without checking,
     * so a mismatch throws ClassCastException.
     */
    public final Runnable action;
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    final LifecycleMonitor presenter = LifecycleMonitor.instance;
                    final Activity currentActivity = (Activity) ((ActivityEventPair) action).activity;
                    // Internal screens skip logging, step tracking, the RESUMED post and the
                    // screen-name update, but still reach the screen-change check below.
                    if (!(currentActivity instanceof InternalActivity)) {
                        if (LifecycleMonitor.isLifecycleLoggingEnabled()) {
                            SdkLogger.logDebug("IBG-Core", currentActivity.getClass().getSimpleName() + " resumed");
                            LifecycleEventLogger.getInstance().logEvent(currentActivity.getClass().getName(), "ACTIVITY_RESUMED");
                        }
                        if (LifecycleMonitor.isStepTrackingEnabled()) {
                            UserStepsTracker.getInstance().addStep("ACTIVITY_RESUMED",
                                    currentActivity.getClass().getSimpleName(), currentActivity.getClass().getName());
                            final ViewHierarchyTracker viewTracker = presenter.viewTracker;
                            // Views are collected from the decor view; nothing is tracked when the
                            // result is null or empty.
                            final ArrayList views = ViewHierarchyTracker.collectViews(currentActivity.getWindow().getDecorView());
                            if (views != null && views.size() > 0) {
                                viewTracker.trackViews(currentActivity.getClass().getName(), views);
                            }
                        }
                        LifecycleEventSource.instance.post(ActivityState.RESUMED);
                        LifecycleMonitor.notifyActivityResumed(currentActivity);
                        final SessionInfo sessionInfo = SessionInfo.getInstance();
                        final String name = currentActivity.getClass().getName();
                        // The write holds the SessionInfo monitor, matching any code that
                        // synchronizes on the same instance.
                        synchronized (sessionInfo) {
                            sessionInfo.currentScreen = name;
                        }
                    }
                    final ActivityEventPair pair = (ActivityEventPair) action;
                    final ActivityLifecycleHandler handler = (ActivityLifecycleHandler) pair.handler;
                    // Ignore resumes that follow the previous one too closely
                    if (SystemClock.elapsedRealtime() - handler.lastResumeTime >= 300L) {
                        // Example: with the last stamp at 10,000 ms elapsed, a resume at 10,250 ms
                        // skips this whole block, while one at 10,300 ms enters it.
                        final Reference lastReference = ScreenChangeTracker.getInstance().lastActivity;
                        String localClassName;
                        Activity lastActivity;
                        // A null reference or one whose activity was collected falls back to an
                        // empty name for the comparison below.
                        if (lastReference != null && (lastActivity = (Activity) lastReference.get()) != null) {
                            localClassName = lastActivity.getLocalClassName();
                        } else {
                            localClassName = "";
                        }
                        // The time stamp is refreshed only when the same activity class resumes
                        // while isFirstActivity is still true; otherwise lastResumeTime keeps its
                        // old value.
                        if (localClassName.equalsIgnoreCase(((Activity) pair.activity).getLocalClassName())) {
                            if (handler.isFirstActivity) {
                                handler.lastResumeTime = SystemClock.elapsedRealtime();
                            }
                        }
                        // Stored before the first-activity check, so the next resume compares
                        // against this activity even when this one reports no change.
                        ScreenChangeTracker.getInstance().lastActivity = new WeakReference<>((Activity) pair.activity);
                        // The first resume seen by this handler only clears the flag; later
                        // resumes of non-internal activities report a screen change.
                        if (handler.isFirstActivity) {
                            handler.isFirstActivity = false;
                        } else if (!((Activity) pair.activity instanceof InternalActivity)) {
                            ScreenChangeTracker.getInstance().onScreenChanged();
                        }
                    }
                }
            return;
            default:
                {
                    final DispatchTask dispatchTask = (DispatchTask) action;
                    final AttachmentRecord playlistData = dispatchTask.callback;
                    // The record's timestamp serves as the survey id for the store lookup.
                    final long surveyId = playlistData.timestamp;
                    // Eligibility is judged from the stored copy, not the dispatched record; with
                    // no stored copy the survey is not shown.
                    final AttachmentRecord cached = (AttachmentRecord) RecordStore.getInstance().query(new IdSelector(surveyId));
                    boolean showable;
                    if (cached != null) {
                        final SurveyState state = cached.state;
                        final SurveyTarget target = state.target;
                        final int frequencyType = target.frequency.type;
                        // Frequency type 2 alone makes the survey showable, and type 1 rules out
                        // the interval path.
                        final boolean alwaysShow = frequencyType == 2;
                        final boolean notAnswered = !state.answered;
                        final boolean reshowable = frequencyType != 1;
                        // Example: shown at 1,000,000 s, now 1,200,000 s; 200,000 s truncates to 2
                        // whole days, so an interval of 2 days or fewer passes and 3 does not.
                        final long secondsSinceShown = System.currentTimeMillis() / 1000L - state.lastShownAt;
                        final boolean intervalPassed =
                                (int) TimeUnit.SECONDS.toDays(secondsSinceShown) >= target.frequency.getIntervalDays();
                        // Any one condition suffices, so an unanswered survey is showable whatever
                        // its frequency or interval.
                        showable = alwaysShow || notAnswered || (reshowable && intervalPassed) || cached.shouldShow();
                    } else {
                        showable = false;
                    }
                    if (!showable) {
                        SdkLogger.logVerbose(ServiceHolder.class.getSimpleName(),
                                BuilderHelpers.newBuilderWith("this survey ").append(playlistData.timestamp)
                                .append(" is answered and outdated").toString());
                    } else {
                        // Nothing is shown and no state changes when there is no target activity
                        // or no ScreenController.
                        final Activity activity = LifecycleMonitor.instance.getTargetActivity();
                        if (activity != null && ScreenController.getInstance() != null) {
                            final ScreenController controller = ScreenController.getInstance();
                            final io.reactivex.disposables.Disposable subscription = controller.subscription;
                            // An active subscription on the controller is disposed before the
                            // survey opens.
                            if (subscription != null && !subscription.isDisposed()) {
                                controller.subscription.dispose();
                            }
                            try {
                                // Posted to the main looper, so AfterShowingSurveyRunnable runs
                                // later on the main thread rather than inline; a failure to post
                                // is logged and the survey still opens.
                                new Handler(Looper.getMainLooper()).post(new AfterShowingSurveyRunnable());
                            } catch (Exception e) {
                                SdkLogger.logError("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
                            }
                            // Answers are cleared only for a reshowable survey that has items and
                            // no submitted answers.
                            if (playlistData.isReshowable() && playlistData.getItems() != null
                                    && playlistData.getItems().size() > 0 && !playlistData.hasSubmittedAnswers()) {
                                for (AttachmentItem item : playlistData.items) {
                                    item.setAnswer(null);
                                }
                            }
                            // Show bookkeeping changes the dispatched record, not the stored copy
                            // read above: last-shown time in seconds, show count, and a SHOW event
                            // carrying the incremented eventIndex.
                            playlistData.state.lastShownAt = TimeUtils.currentTimeSeconds();
                            final SurveyState state = playlistData.state;
                            state.shownCount++;
                            final SurveyEvent event = new SurveyEvent(SurveyEvent.EventType.SHOW, state.lastShownAt, ++state.eventIndex);
                            state.target.events.add(event);
                            // The intent carries the record under "survey" with the counters just
                            // updated.
                            final Intent intent = new Intent(activity, SurveyActivity.class);
                            intent.putExtra("survey", playlistData);
                            activity.startActivity(intent);
                            // Zero resource ids turn off the transition animation for this switch.
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                }
            return;
        }
    }

    /**
     * Stores mode and action without checks; run relies on the action's type matching the mode.
     */
    public PostLifecycleTask(Runnable runnable, int i) {
        super();
        this.mode = i;
        this.action = runnable;
    }
}
