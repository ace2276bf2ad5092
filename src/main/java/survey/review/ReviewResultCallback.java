/*
 * Handles a completed Play review Task in one of two ways, chosen by variant. Variant 0 stores a
 * successful ReviewInfo on the SurveyPresenter reached through a RecorderHolder. Any other variant
 * passes the task's success flag to a BooleanListener. Each branch casts target, so the caller
 * must pass the type that matches the variant.
 */
package survey.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import logging.SdkLogger;

import app.notification.NotificationListener;

import kotlin.jvm.internal.Intrinsics;

import app.survey.ui.SurveyPresenter;

import recorder.RecorderHolder;

import electra.player.CrashReporter;

import unnamed.BuilderHelpers;

public final class ReviewResultCallback implements OnCompleteListener {
    public final int variant;
    public final Object target;

    public ReviewResultCallback(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.variant) {
            case 0:
                // The casts, task.getResult and the owner assignment all run inside the try, so
                // any exception they throw is reported through CrashReporter instead of
                // propagating to the task framework.
                RecorderHolder recorderHolder = (RecorderHolder) this.target;
                try {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                        ((SurveyPresenter) recorderHolder.owner).reviewInfo = reviewInfo;
                        SdkLogger.logDebug("IBG-Surveys", "Google Play In-app review task succeeded");
                        return;
                    }
                    // A task that did not succeed is only logged, so reviewInfo keeps its previous
                    // value.
                    Exception exc = new Exception("GooglePlay in-app review task did not succeed, result: " + task.getException());
                    SdkLogger.logErrorWithCause("IBG-Surveys", "Requesting Google Play In-app review failed", exc);
                    return;
                } catch (Exception e) {
                    CrashReporter.report(e, BuilderHelpers.newBuilderWith("Couldn't get GooglePlay in-app review request result"), "IBG-Surveys");
                    return;
                }
            default:
                NotificationListener.BooleanListener booleanListener = (NotificationListener.BooleanListener) this.target;
                Intrinsics.checkNotNullParameter(booleanListener, "$callback");
                Intrinsics.checkNotNullParameter(task, "it");
                // Passes true only when the task succeeded; the listener gets no details of a
                // failure.
                booleanListener.onChanged(task.isSuccessful());
                return;
        }
    }
}
