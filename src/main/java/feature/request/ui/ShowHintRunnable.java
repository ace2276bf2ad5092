package feature.request.ui;

import android.view.View;

/** Shows the new-feature form's bottom hint (which fields are required) once its toolbar is laid out. */
public final class ShowHintRunnable implements Runnable {
    public final NewFeatureFragment fragment;
    public final int kind;

    public ShowHintRunnable(NewFeatureFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.bottomHintView != null) fragment.bottomHintView.setVisibility(View.VISIBLE);
    }
}
