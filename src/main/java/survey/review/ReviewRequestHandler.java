/*
 * Holds one untyped target that serves two callbacks. onFailure casts it to RecorderHolder and
 * logs the exception wrapped with a fixed message, while get casts it to PendingResult and returns
 * that result.
 */
package survey.review;

import concurrent.AsyncTasks;
import concurrent.PendingResult;

import com.google.android.gms.tasks.OnFailureListener;

import logging.SdkLogger;

import recorder.RecorderHolder;

public final class ReviewRequestHandler implements OnFailureListener, AsyncTasks.AsyncSupplier {
    public final Object target;

    public ReviewRequestHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        RecorderHolder recorderHolder = (RecorderHolder) this.target;
        Exception exc2 = new Exception("GooglePlay in-app review request failed", exc);
        SdkLogger.logErrorWithCause("IBG-Surveys", "Requesting Google Play In-app review failed", exc2);
    }

    @Override
    public final Object get() {
        return ((PendingResult) this.target).getResult();
    }
}
