package dh;

import b1.ReviewFlowCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Passes the end of the Play in-app review flow on to its callback. */
public final class ReviewFlowResultCallback implements OnCompleteListener {
    public final ReviewFlowCallback callback;

    public ReviewFlowResultCallback(ReviewFlowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        callback.onResult(task.isSuccessful());
    }
}
