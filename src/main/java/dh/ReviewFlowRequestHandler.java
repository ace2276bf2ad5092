package dh;

import b1.ReviewFlowCallback;
import com.google.android.gms.tasks.OnFailureListener;
import logging.InstabugLog;

/** Logs a failed Play in-app review flow and tells its callback. */
public final class ReviewFlowRequestHandler implements OnFailureListener {
    public final ReviewFlowCallback callback;

    public ReviewFlowRequestHandler(ReviewFlowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        InstabugLog.e("IBG-Surveys", "GooglePlay in-app review flow failed", e);
        callback.onResult(false);
    }
}
