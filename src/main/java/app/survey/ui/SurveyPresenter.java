/*
 * Drives the survey prompt. Each dialog button calls one of the public action methods, which
 * writes an answer into the survey's first or second question and then reports the outcome to the
 * view. The view is reached through the weakly held viewRef, so every callback is skipped once the
 * view is gone. When the survey asks for Google Play rating, the constructor starts a review-info
 * request, and the primary action later launches the review flow if reviewInfo is non-null by
 * then. Question 0 feeds the confirm choice and question 1 the rate or later choice.
 */
package app.survey.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.instabug.library.util.TimeUtils;

import survey.model.SurveyEvent;
import survey.model.UserInteraction;
import ui2.WeakPresenter;
import records.AttachmentRecord;
import records.Question;
import mk.SurveySettings;

import java.lang.ref.WeakReference;
import java.util.List;

import recorder.RecorderHolder;

public final class SurveyPresenter extends WeakPresenter {

    public ReviewInfo reviewInfo = null;
    public AttachmentRecord survey;

    public SurveyPresenter(SurveyPromptView view, AttachmentRecord survey) {
        super(view);
        this.survey = survey;

        // Only Google Play rating surveys request review info; other surveys leave reviewInfo
        // null, so showInAppRating would return without launching anything for them.
        if (survey.isGooglePlayAppRating) {
            if (view.getHost() != null && ((FragmentActivity) view.getHost()) != null) {
                Context context = ((FragmentActivity) view.getHost());
                RecorderHolder recorderHolder = new RecorderHolder(this);

                try {
                    // The review manager is created with the application context; the activity
                    // context is kept only when getApplicationContext returns null.
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        context = appContext;
                    }

                    Task<ReviewInfo> reviewInfoTask = ReviewManagerFactory.create(context).requestReviewFlow();

                    // The completion and failure listeners both receive the same RecorderHolder
                    // built around this presenter.
                    reviewInfoTask.addOnCompleteListener(new survey.review.ReviewResultCallback(recorderHolder, 0));
                    reviewInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new survey.review.ReviewRequestHandler(recorderHolder));

                } catch (Exception e) {
                    // A failure while creating or querying the review manager is reported under
                    // the IBG-Surveys tag rather than ending the presenter's construction.
                    electra.player.CrashReporter.reportError(e,
                            unnamed.BuilderHelpers.newBuilderWith("GooglePlay in-app review request failed due to error: "),
                            "IBG-Surveys");
                }
            }
        }
    }

    /**
     * Handles the confirm dialog's positive button. Question 0 is answered with its first option
     * whenever it has an options list. SurveySettings then decides between a rating follow-up and
     * finishing the survey.
     */
    public final void onPrimaryAction() {
        if (survey.questions.get(0).options != null) {
            survey.questions.get(0).setAnswer((String) survey.questions.get(0).options.get(0));
        }

        if (SurveySettings.shouldShowInAppRatingQuestion()) {
            // Without Google Play rating, the follow-up is this app's own rate dialog. It takes
            // question 1's title as its text and that question's first two options as the button
            // labels. With fewer than two questions or two options, nothing is shown.
            if (!survey.isGooglePlayAppRating) {
                List<Question> questions = survey.questions;
                if (questions != null && questions.size() >= 2) {
                    Question ratingQuestion = questions.get(1);
                    SurveyPromptView view = (SurveyPromptView) ((WeakReference) viewRef).get();

                    if (view != null && ratingQuestion != null && ratingQuestion.options != null) {
                        if (ratingQuestion.options.size() >= 2) {
                            view.showRateDialog(
                                    ratingQuestion.title,
                                    (String) ratingQuestion.options.get(0),
                                    (String) ratingQuestion.options.get(1)
                            );
                        }
                    }
                }
            } else {
                // With Google Play rating, the view is told the survey was shown before the review
                // flow is launched.
                SurveyPromptView view = (SurveyPromptView) ((WeakReference) viewRef).get();
                if (view != null && survey != null) {
                    view.onSurveyShown(survey);
                }
                showInAppRating();
            }

        } else {
            // When no rating follow-up is wanted, the first option is written again under stricter
            // checks (a non-empty list), and the view is told the survey was answered.
            List<Question> questions = survey.questions;

            if (questions != null && !questions.isEmpty()) {
                if (questions.get(0).options != null && !questions.get(0).options.isEmpty()) {
                    questions.get(0).setAnswer((String) questions.get(0).options.get(0));

                    SurveyPromptView view = (SurveyPromptView) ((WeakReference) viewRef).get();
                    if (view != null) {
                        view.onSurveyAnswered(survey);
                    }
                }
            }
        }
    }

    /**
     * Launches the Google Play review flow in the host activity using this presenter's reviewInfo.
     * It returns silently if the view, its host or reviewInfo is missing.
     */
    private void showInAppRating() {
        FragmentActivity activity;
        SurveyPromptView view = (SurveyPromptView) ((WeakReference) viewRef).get();
        if (view != null && reviewInfo != null && view.getHost() != null && ((FragmentActivity) view.getHost()) != null) {
            activity = ((FragmentActivity) view.getHost());

            ReviewInfo reviewInfo = this.reviewInfo;
            b1.ReviewFlowCallback callback = new b1.ReviewFlowCallback(null);

            try {
                Context appContext = activity.getApplicationContext();
                Context context = appContext == null ? activity : appContext;

                Task result = ReviewManagerFactory.create(context).launchReviewFlow(activity, reviewInfo);

                // Completion and failure of the launch are both routed to the single
                // ReviewFlowCallback created above.
                result.addOnCompleteListener(new dh.ReviewFlowResultCallback(callback));
                result.addOnFailureListener(TaskExecutors.MAIN_THREAD, new dh.ReviewFlowRequestHandler(callback));

            } catch (Exception e) {
                electra.player.CrashReporter.reportError(e,
                        unnamed.BuilderHelpers.newBuilderWith("GooglePlay in-app review request failed due to error: "),
                        "IBG-Surveys");
            }
        }
    }

    /**
     * Handles the Rate button. With at least two questions and options on question 0, question 1
     * is answered with its first option. If question 1 has no options, the method returns with
     * nothing recorded. In every other case the event is still recorded.
     */
    public final void onRateAction() {
        if (survey.questions != null && survey.questions.size() >= 2) {
            if (survey.questions.get(0).options != null && !survey.questions.get(0).options.isEmpty()) {
                if (survey.questions.get(1).options == null || survey.questions.get(1).options.size() == 0) {
                    return;
                }
                survey.questions.get(1).setAnswer((String) survey.questions.get(1).options.get(0));
            }
        }

        UserInteraction interaction = survey.userInteraction;
        // A RATE event stamped with the current time in seconds and the interaction's eventIndex
        // is appended to the interaction's event list before the view receives onSurveyRated.
        SurveyEvent event = new SurveyEvent(SurveyEvent.EventType.RATE, TimeUtils.currentTimeSeconds(), interaction.eventIndex);
        interaction.eventsHolder.events.add(event);

        SurveyPromptView view = (SurveyPromptView) ((WeakReference) viewRef).get();
        if (view != null) {
            view.onSurveyRated(survey);
        }
    }

    /**
     * Handles the Later button. Question 1 is answered with its second option, and the view is
     * told onSurveyLater, only when there are at least two questions, question 0 has two or more
     * options and question 1's option list is non-empty. Otherwise nothing happens.
     */
    public final void onLaterAction() {
        if (survey.questions != null && survey.questions.size() >= 2) {
            if (survey.questions.get(0).options != null && survey.questions.get(0).options.size() >= 2) {
                if (survey.questions.get(1).options != null && survey.questions.get(1).options.size() != 0) {
                    survey.questions.get(1).setAnswer((String) survey.questions.get(1).options.get(1));

                    SurveyPromptView view = (SurveyPromptView) ((WeakReference) viewRef).get();
                    if (view != null) {
                        view.onSurveyLater(survey);
                    }
                }
            }
        }
    }

    /**
     * Handles the negative confirm button. Question 0 is answered with its second option and the
     * view is told onSurveySkipped, but only when that question exists and has at least two
     * options.
     */
    public final void onSecondaryAction() {
        List<Question> questions = survey.questions;

        if (questions != null && !questions.isEmpty()) {
            Question question = survey.questions.get(0);
            if (question != null) {
                if (question.options != null && question.options.size() >= 2) {
                    question.setAnswer((String) question.options.get(1));

                    SurveyPromptView view = (SurveyPromptView) ((WeakReference) viewRef).get();
                    if (view != null) {
                        view.onSurveySkipped(survey);
                    }
                }
            }
        }
    }
}
