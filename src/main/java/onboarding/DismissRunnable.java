/*
 * Runnable that closes the onboarding screen: it reads the presenter's view field when run and
 * calls dismiss on it, doing nothing when that field is null.
 */
package onboarding;

import android.annotation.SuppressLint;

/**
 * A Runnable wrapper that dismisses the presenter's view
 */
public final class DismissRunnable implements Runnable {

    public final OnboardingPresenter presenter;

    public DismissRunnable(OnboardingPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressLint("NULL_DEREFERENCE")
    @Override
    public final void run() {
        OnboardingView view = this.presenter.view;
        if (view != null) {
            view.dismiss();
        }
    }
}
